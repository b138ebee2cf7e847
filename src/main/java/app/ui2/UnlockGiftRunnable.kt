package app.ui2

import app.sounds.ui.PlaySoundFragmentArgs
import app.ui3.navigate
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId

/**
 * Saves an unlocked copy of the sound under its category, then opens the player as a reward.
 */
class UnlockGiftRunnable internal constructor(private val fragment : BaseSharedViewModelFragment<*>, private val item : GarroLorWithCategoryId ) : Runnable{
    override fun run() {
        fragment.viewModel.addGarroLor(
            item.garroLor.copy(
                isLock = false
            ), item.categoryId
        )

        fragment.navigate(
            action = R.id.playSoundFragment,
            args = PlaySoundFragmentArgs(
                garroLor = item.garroLor,
                isRewardAdded = true,
                categoryId = item.categoryId
            ).toBundle()
        )
    }
}
