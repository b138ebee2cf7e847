package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.binding.DialogDiscardEffectBinding
import app.ui3.logEvent
import app.ui3.setDialogWidth
import com.garrolor.funny.prank.sounds.R
import com.google.android.material.textview.MaterialTextView

/**
 * Confirmation dialog built from dialog_discard_effect. It requires the btnSave and btnCancel
 * views.
 */
class DiscardDialog constructor(val onDiscard: () -> Unit, val onKeep: () -> Unit) : DialogFragment() {

    /** The fragment manager's, to restore it: the callbacks are gone, so it closes. */
    constructor() : this({}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /** The binding of the view. */
    var binding: DialogDiscardEffectBinding? = null

    /**
     * Displays the dialog.
     *
     * @param manager The fragment manager.
     * @param tag The tag for the dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException raised while showing is printed instead of reaching the caller.
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        }
    }

    /**
     * Creates the view.
     *
     * @param inflater The layout inflater.
     * @param container The parent view.
     * @param savedInstanceState The saved instance state.
     * @return The view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_discard_effect, container, false)
        // Each required view is looked up by id. A missing view throws NullPointerException naming
        // its resource id.
        val btnCancel: MaterialTextView? = view.findViewById(R.id.btnCancel)
        if (btnCancel != null) {
            val btnSave: MaterialTextView? = view.findViewById(R.id.btnSave)
            if (btnSave != null) {
                // btnSave is bound as titleText and btnCancel as subtitleText. onViewCreated
                // relies on this mapping.
                this.binding = DialogDiscardEffectBinding(
                    view as LinearLayout,
                    btnSave,
                    btnCancel
                )
                // A transparent window background leaves only the layout's own drawing visible.
                getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                getDialog()?.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
                val binding: DialogDiscardEffectBinding = this.binding!!
                return binding.root
            }
            throw NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.btnSave)
            )
        }
        throw NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(R.id.btnCancel)
        )
    }

    /**
     * Called when the view associated with this fragment is being destroyed.
     *
     * This method is called after [onStop] and before [onDestroy].
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The views are destroyed at this point, so the binding must not keep them. Any binding!!
        // after this throws until the next onCreateView.
        this.binding = null
    }

    /**
     * Called when the dialog is started.
     */
    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state has
     * been restored in to the view.
     *
     * @param view The view returned by [onCreateView].
     * @param savedInstanceState Any saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("osv_dialog_discard_effect", null)
        // onCreateView always runs first and either sets binding or throws, so !! holds here.
        val binding: DialogDiscardEffectBinding = this.binding!!
        // titleText is btnSave and subtitleText is btnCancel.
        binding.titleText.setOnClickListener(KeepSoundClickListener(this))
        binding.subtitleText.setOnClickListener(DiscardSoundClickListener(this))
    }
}
