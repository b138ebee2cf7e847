package media

import android.media.MediaPlayer

/** The ringtone player of the incoming call, shared by whoever starts and stops it. */
class MediaPlayerHolder {
    var player: MediaPlayer? = null
}
