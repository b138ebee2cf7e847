package app.dialog

import android.view.View

/** The gift dialog's OK button: closes the dialog, then claims the gift (onRewardClaimed). */
class ClaimGiftClickListener(private val dialog: RewardGiftDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.onRewardClaimed?.invoke()
    }
}

/** The gift dialog's "no" text: only closes the dialog. */
class CancelClickListener(private val dialog: RewardGiftDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
