package app.sounds.effects

import androidx.core.view.isVisible
import com.garrolor.funny.prank.sounds.ui.createsound.PreviewAudioFragment

/**
 * Runs on the main thread once an effect's decoding has ended: the preview leaves its loading state,
 * if its view is still there.
 */
class HideLoadingRunnable(private val fragment: PreviewAudioFragment) : Runnable {
    override fun run() {
        fragment._binding?.layoutLoading?.root?.isVisible = false
    }
}
