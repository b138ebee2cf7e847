/*
 * Wraps a context and looks up its AudioManager once, when constructed.
 */
package garrolor.media

import android.content.Context
import android.media.AudioManager

class AudioController(val context: Context) {

    val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
