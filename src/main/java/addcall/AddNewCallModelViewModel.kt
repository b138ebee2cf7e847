/*
 * Inserts a character through the DAO on the IO dispatcher and reports the outcome as a single
 * LiveData event that the screen observes.
 */
package addcall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrolor.funny.prank.sounds.data.model.CallModel
import com.garrolor.funny.prank.sounds.ui.fakecall.UiText
import com.garrolor.funny.prank.sounds.ui.fakecall.ViewEvent
import dao.CallModelDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Saves a new character in Room, then asks the screen to go back, or to show why it could not. */
class AddNewCallModelViewModel(private val callModelDao: CallModelDao) : ViewModel() {
    private val _viewEvent = MutableLiveData<ViewEvent>()
    val viewEvent: LiveData<ViewEvent> = _viewEvent

    fun saveCallModel(callModel: CallModel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                callModelDao.insert(callModel)
                // postValue is used because this coroutine runs on an IO thread, not on the main
                // thread.
                _viewEvent.postValue(ViewEvent.Navigation(null))
            } catch (e: Exception) {
                // The text of the message falls back to the exception's toString when the
                // exception has no message of its own.
                _viewEvent.postValue(ViewEvent.Message(UiText.DynamicString(e.message ?: e.toString())))
            }
        }
    }
}
