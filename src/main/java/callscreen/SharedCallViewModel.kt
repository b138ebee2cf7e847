package callscreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.funny.prank.sounds.ui.fakecall.CallEvent

/** Calls answered or refused from outside the incoming screen, which takes them as taps. */
class SharedCallViewModel : ViewModel() {
    val callEvents = MutableLiveData<CallEvent>()
}
