/*
 * Asks for the name to save an effect under, prefilled from the effect title and a timestamp, and
 * passes the edited text to onSave before dismissing. The cancel button only dismisses. The effect
 * and callback come only through the constructor and are kept in no bundle, so an instance
 * recreated from saved state dismisses itself in onCreate.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.Effect
import app.binding.DialogVoiceStorageBinding
import app.ui3.logEvent
import app.ui3.setDialogWidth
import java.text.SimpleDateFormat
import java.util.Date

class SaveVoiceDialog(val effect: Effect, val onSave: (String) -> Unit) : DialogFragment() {

    /** The fragment manager's, to restore it: the effect and the callback are gone, so it closes. */
    constructor() : this(Effect(0, "", null, null), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        const val NO_CONTAINER = 0
    }

    var binding: DialogVoiceStorageBinding? = null

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            with(manager.beginTransaction()) {
                this.add(this@SaveVoiceDialog, tag)
                // commitNow adds the dialog at once. If the host's state is already saved, the
                // IllegalStateException is printed and nothing is shown.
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
        val view = inflater.inflate(R.layout.dialog_voice_storage,container,false)
        val binding=DialogVoiceStorageBinding.bind(view)
        this.binding=binding
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("osv_dialog_save_effect", null)
        val title = effect.title
        // For example, title "Echo" at 3:07:09 on the 5th gives "Echo-Audio05030709". hh is the
        // 12-hour field, and the pattern uses the default locale.
        val fileName = title + "-" + "Audio" + SimpleDateFormat("ddhhmmss").format(Date())
        binding!!.inputField.setText(fileName)
        binding!!.saveButton.setOnClickListener {
            // The typed text, even an emptied field, is handed over as it is, and onSave runs
            // before dismiss.
            onSave(binding?.inputField?.text.toString())
            dismiss()
        }
        binding!!.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
