/*
 * Downloads a character's video on a background coroutine and reports the outcome through state,
 * which screens observe.
 */
package calls

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrolor.funny.prank.sounds.data.model.CallModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

/**
 * The two outcomes a download posts: success, or an error carrying a readable message.
 */
sealed class CallViewState {
    object DownloadSuccess : CallViewState()
    class DownloadError(val message: String) : CallViewState()
}

/**
 * Fetches a REMOTE character's video into filesDir/AH/Video, under the name the in-call screen looks
 * it up by (the model's video).
 */
class PreviewViewModel(private val context: Context) : ViewModel() {
    private val _state = MutableLiveData<CallViewState>()
    val state: LiveData<CallViewState> = _state

    fun download(callModel: CallModel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The model's video value serves both as the file name here and as the URL read
                // below.
                val target = File(context.filesDir.absolutePath + "/AH/Video", callModel.video)
                target.parentFile?.mkdirs()
                // Bytes go to a side file first and only take the final name once copying has
                // finished, so an interrupted copy leaves just the .part file behind.
                val part = File(target.path + ".part")
                URL(callModel.video).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                part.renameTo(target)
                _state.postValue(CallViewState.DownloadSuccess)
            } catch (e: Exception) {
                // postValue is needed because this runs on an IO thread; an exception without a
                // message falls back to its toString.
                _state.postValue(CallViewState.DownloadError(e.message ?: e.toString()))
            }
        }
    }
}
