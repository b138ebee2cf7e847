package app.dialog

import android.view.View

/** The discard dialog's save button: closes the dialog, then keeps the sound (onKeep). */
class KeepSoundClickListener(private val dialog: DiscardDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.onKeep()
    }
}

/** The discard dialog's cancel button: closes the dialog, then drops the sound (onDiscard). */
class DiscardSoundClickListener(private val dialog: DiscardDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.onDiscard()
    }
}
