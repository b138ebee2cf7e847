package app.dialog

import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import app.binding.DialogRewardGiftBinding
import app.sounds.ui.SoundsViewModel
import app.ui.adapter.GiftRewardAdapter
import app.ui3.logEvent
import app.ui3.showToast
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.widget.SnappingRecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists gift rewards in a snapping list. The description follows the selected item, and the dialog
 * closes when the list is empty.
 */
class RewardGiftDialog : DialogFragment() {

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    /** The binding of the view. */
    var binding: DialogRewardGiftBinding? = null

    /** The view model. */
    val viewModel: SoundsViewModel by viewModel()

    /**
     * Created once per fragment, not per view, so the same adapter is attached again whenever the
     * view is recreated.
     */
    val categoryAdapter: GiftRewardAdapter by lazy {
        GiftRewardAdapter()
    }

    var onRewardClaimed: (() -> Unit)? = null

    /** The locked sound the list has snapped to, the one OK unlocks. */
    var selectedGift: GarroLorWithCategoryId? = null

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
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_reward_gift, container, false)
        // Lookups are nested, so the first missing view throws a NullPointerException naming its
        // id.
        val btnConfirm: MaterialButton? = view.findViewById(R.id.btnOk)
        if (btnConfirm != null) {
            val list: SnappingRecyclerView? = view.findViewById(R.id.rcvCategory)
            if (list != null) {
                val description: MaterialTextView? = view.findViewById(R.id.tvDes)
                if (description != null) {
                    val no: TextView? = view.findViewById(R.id.tvNo)
                    if (no != null) {
                        val title: MaterialTextView? = view.findViewById(R.id.tvTitle)
                        if (title != null) {
                            // tvDes is stored as titleText and tvNo as subtitleText. tvTitle must
                            // exist but is not kept in the binding.
                            this.binding = DialogRewardGiftBinding(
                                view as LinearLayout,
                                btnConfirm,
                                list,
                                description,
                                no,
                            )
                            getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            getDialog()?.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
                            val binding: DialogRewardGiftBinding = this.binding!!
                            return binding.root
                        }
                        throw NullPointerException(
                                "Missing required view with ID: " +
                                    view.getResources().getResourceName(R.id.tvTitle)
                        )
                    }
                    throw NullPointerException(
                            "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvNo)
                    )
                }
                throw NullPointerException(
                        "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvDes)
                )
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(R.id.rcvCategory)
            )
        }
        throw NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(R.id.btnOk)
        )
    }

    /**
     * Called when the view associated with this fragment is being destroyed.
     *
     * This method is called after [onStop] and before [onDestroy].
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Called when the dialog is started.
     */
    override fun onStart() {
        super.onStart()
        getDialog()?.getWindow()?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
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
        // Back press and outside touches do not close this dialog.
        getDialog()?.setCancelable(false)
        logEvent("osv_dialog_reward_gift", null)
        // setup recycler view
        binding!!.recyclerView.run {
            adapter = categoryAdapter
            itemAnimator = DefaultItemAnimator()
            isSnapEnabled = true
            // updateSelectedView receives the position of the item the list selects.
            setOnItemSelected(this@RewardGiftDialog::updateSelectedView)
        }
        // The observer is tied to the view lifecycle. It stops on onDestroyView and is added again
        // on the next onViewCreated.
        viewModel.airHornsByCategory.observe(viewLifecycleOwner, categoryAdapter::submitList)
        viewModel.getUnlocked()
        // button is btnOk and subtitleText is tvNo.
        binding!!.button.setOnClickListener(ClaimGiftClickListener(this))
        binding!!.subtitleText.setOnClickListener(CancelClickListener(this))
    }

    /**
     * Shows the description of the selected item, or closes the dialog
     * when there is nothing left in the list.
     */
    private fun updateSelectedView(position: Int) {
        // A null list is treated the same as an empty one.
        val gifts = viewModel.airHornsByCategory.value ?: emptyList()
        // With nothing left, a toast shows des_unlocked_all and the dialog closes.
        if (gifts.isEmpty()) {
            showToast(context?.getString(R.string.des_unlocked_all) ?: "")
            dismiss()
        } else {
            // An out-of-range position is ignored, so the previous description stays.
            gifts.getOrNull(position)?.let { gift ->
                selectedGift = gift
                val textSource = context?.getString(
                        R.string.dialog_reward_des,
                        gift.garroLor.name.orEmpty()
                )
                // The description is parsed as HTML. Without a context, the text becomes empty.
                binding?.titleText?.text = Html.fromHtml(textSource ?: "", Html.FROM_HTML_MODE_LEGACY)
            }
        }
    }
}
