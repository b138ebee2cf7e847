package callbacks

import app.ui3.logEvent
import app.ui3.showToast
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.QuickSoundFragment

/** The quick sound could not be loaded: logged, and the no-internet toast while attached. */
class SoundErrorHandler(private val fragment: QuickSoundFragment) : Runnable {
    override fun run() {
        fragment.logEvent("event_load_data_quick_sound_error")
        fragment.context?.getString(R.string.content_no_internet)?.let { fragment.showToast(it) }
    }
}
