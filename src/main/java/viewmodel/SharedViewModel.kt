package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State shared by the screens of one activity: whether the onboarding pager takes swipes. */
class SharedViewModel : ViewModel() {
    val swipeEnabled = MutableLiveData(true)
}
