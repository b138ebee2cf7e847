/*
 * Inflates the finish-onboarding dialog layout and wires its one button to dismiss the dialog and
 * then run onFinishOnboard.
 */
package f9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garrolor.funny.prank.sounds.R

/** Shown once all samples were tried; its button closes it and runs onFinishOnboard. */
class FinishOnboardDialog : DialogFragment() {
    /**
     * If the host leaves this null, a tap only dismisses the dialog. It must be set on each
     * instance that is shown.
     */
    var onFinishOnboard: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_finish_onboard, container, false)
        view.findViewById<View>(R.id.btnFinishOnboard).setOnClickListener {
            dismiss()
            onFinishOnboard?.invoke()
        }
        return view
    }
}
