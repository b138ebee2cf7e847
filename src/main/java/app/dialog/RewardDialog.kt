/*
 * Shows a transparent, untitled reward prompt as a dialog sized to its content. The button
 * dismisses and then runs onWatchCallback, while the text view only dismisses. The callback is
 * read only at tap time, so it can be set after show. The binding lives from onCreateView to
 * onDestroyView, and the listeners set in onViewCreated rely on it being present.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrolor.funny.prank.sounds.R
import app.binding.DialogRewardSoundsBinding
import app.ui3.logEvent

class RewardDialog : DialogFragment() {

    companion object {
        const val NO_CONTAINER = 0
    }

    var onWatchCallback: (() -> Unit)? = null
    var binding: DialogRewardSoundsBinding? = null

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            with(manager.beginTransaction()) {
                this.add(this@RewardDialog, tag)
                // commitNow runs the add at once. If the host has already saved its state it
                // throws IllegalStateException, which is printed, and the dialog is not added.
                commitNow()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_reward_sounds,container,false)
        val binding=DialogRewardSoundsBinding.bind(view)
        this.binding=binding
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Set in onStart because the dialog window exists and is being shown by then.
            // WRAP_CONTENT lets the inflated layout decide the window's size.
            window?.setLayout(WRAP_CONTENT,WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("osv_reward_dialog", null)
        binding!!.button.setOnClickListener {
            dismiss()
            onWatchCallback?.invoke()
        }
        binding!!.textView.setOnClickListener {
            dismiss()
        }
    }
}
