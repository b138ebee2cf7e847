package callmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrolor.funny.prank.sounds.data.model.CallModel
import dao.CallModelDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The activity's fake-call characters (from Room) and the one selected. The selection's id is kept in
 * the activity's preferences, so it is found again after a restart.
 */
class SharedViewModel : ViewModel(), KoinComponent {
    private val callModelDao: CallModelDao by inject()

    val callModels: LiveData<List<CallModel>> by lazy { callModelDao.getAll() }

    val selectedModel = MutableLiveData<CallModel?>()

    /** The id of the stored selection; 0 until one is stored or read back. */
    var selectedID = 0

    /** Fires once when the view model starts, to bring back the stored selection. */
    val callModelEvent: LiveData<Unit> = MutableLiveData(Unit)

    /**
     * A change of selection from previous to next: no more of the history than the stored selection is
     * kept, which onLoaded updates.
     */
    fun loadSelectionHistory(activity: Activity, previous: CallModel, next: CallModel, onLoaded: () -> Unit) {
        onLoaded()
    }

    fun updateCallModelSelection(activity: Activity, callModel: CallModel) {
        selectedID = callModel.id
        prefs(activity).edit().putInt(KEY_SELECTED_ID, callModel.id).apply()
        selectedModel.postValue(callModel)
    }

    fun setSelectedCallModel(activity: Activity) {
        getCallModel(activity) { selectedModel.postValue(it) }
    }

    /** Reads the stored selection back from Room; onLoaded gets it when it still exists. */
    fun getCallModel(activity: Activity, onLoaded: (CallModel) -> Unit) {
        selectedID = prefs(activity).getInt(KEY_SELECTED_ID, 0)
        val id = selectedID
        viewModelScope.launch(Dispatchers.IO) {
            val callModel = callModelDao.getById(id) ?: return@launch
            withContext(Dispatchers.Main) { onLoaded(callModel) }
        }
    }

    private fun prefs(activity: Activity) = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS = "call_model"
        private const val KEY_SELECTED_ID = "selected_id"
    }
}
