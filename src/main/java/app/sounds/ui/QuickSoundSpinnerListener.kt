package app.sounds.ui

import android.view.View
import android.widget.AdapterView
import app.utils.AppHelpers
import com.garrolor.funny.prank.sounds.ui.sounds.QuickSoundFragment

class QuickSoundSpinnerListener(
    val fragment: QuickSoundFragment,
    val timerLabels: Array<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 hides the countdown and cancels the running countdown; positions 1 to 6 start
        // countdowns from 10 s to 5 min.
        when (position) {
            0 -> {
                fragment.binding.tvCountdown.visibility = View.INVISIBLE
                AppHelpers.currentCountdown?.cancel()
            }

            // timerLabels[position] is read up to index 6, so timerLabels needs at least seven entries.
            1 -> fragment.startCountdown(10000L, timerLabels[position])
            2 -> fragment.startCountdown(30000L, timerLabels[position])
            3 -> fragment.startCountdown(45000L, timerLabels[position])
            4 -> fragment.startCountdown(60000L, timerLabels[position])
            5 -> fragment.startCountdown(120000L, timerLabels[position])
            6 -> fragment.startCountdown(300000L, timerLabels[position])
            else -> {}
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
