package u9

import androidx.lifecycle.ViewModel
import com.garrolor.funny.prank.sounds.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The welcome screen's three sample sounds and which of them were played.
 */
class OnboardingViewModel : ViewModel() {
    val sampleItems: StateFlow<List<SampleItem>> = MutableStateFlow(
        listOf(SampleItem(R.raw.sample_air_horn), SampleItem(R.raw.sample_ghost), SampleItem(R.raw.sample_vampire))
    )

    var trial1Played = false
        private set
    var trial2Played = false
        private set
    var trial3Played = false
        private set

    /** Marks the trial at index as played; true when this completes all three. */
    fun markTrialPlayed(index: Int): Boolean {
        val allBefore = allPlayed()
        when (index) {
            0 -> trial1Played = true
            1 -> trial2Played = true
            2 -> trial3Played = true
        }
        return !allBefore && allPlayed()
    }

    private fun allPlayed() = trial1Played && trial2Played && trial3Played
}
