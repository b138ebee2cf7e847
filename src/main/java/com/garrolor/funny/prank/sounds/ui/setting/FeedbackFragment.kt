/*
 * Collects free-text feedback, hands it to two senders and then returns to the previous screen.
 * createBinding checks the layout's required views and keeps the banner frame, the send button and
 * the text field. initListeners sets up the toolbar back action, the send click and a bottom
 * banner through the shared AdManager. onClick validates the text, sends it and navigates up.
 */
package com.garrolor.funny.prank.sounds.ui.setting

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ads.core.AdManager
import app.ui2.BaseViewBindingFragment
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.widget.StrokedTextView
import com.google.android.material.appbar.MaterialToolbar
import androidx.viewbinding.ViewBindings
import app.binding.FragmentFeedbackBinding
import app.ui3.navigateUp
import app.ui3.setupToolbarBack
import app.ui3.showToast
import feedback.FirestoreFeedbackSender
import feedback.SlackFeedbackSender

class FeedbackFragment : BaseViewBindingFragment<FragmentFeedbackBinding>(), View.OnClickListener {

    override fun createBinding(): FragmentFeedbackBinding {
        val view = layoutInflater.inflate(R.layout.fragment_feedback, null, false)
        // missingId tracks the view currently being looked up, so the exception names the first
        // one that is absent. ivSend, toolbar and tvToolbar are checked for presence but are not
        // stored in the binding.
        var missingId = R.id.banner
        val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner)
        if (frame != null) {
            missingId = R.id.btnSend
            val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnSend)
            if (relativeLayout != null) {
                missingId = R.id.edtFeedBack
                val editText = ViewBindings.findChildViewById<EditText>(view, R.id.edtFeedBack)
                if (editText != null) {
                    missingId = R.id.ivSend
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivSend) != null) {
                        missingId = R.id.toolbar
                        if (ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) != null) {
                            missingId = R.id.tvToolbar
                            if (ViewBindings.findChildViewById<StrokedTextView>(view, R.id.tvToolbar) != null) {
                                return FragmentFeedbackBinding(
                                    view as ConstraintLayout, frame, relativeLayout, editText
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListeners() {
        setupToolbarBack(null)
        // relativeLayout is the btnSend view, which is why onClick matches on R.id.btnSend.
        binding.relativeLayout.setOnClickListener(this@FeedbackFragment)
        // When no activity is attached, no banner is loaded.
        activity?.let {
            val frame = binding.frame
            // AdManager.instance is created from the activity on first use and reused afterwards,
            // so it is non-null by the time the next line reads it with !!.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(it)
            }
            val adManager = AdManager.instance!!
            adManager.bannerAds.loadAndShowBanner(
                it, frame, "cls_banner_other", "bottom", null
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the send button is handled; any other id falls through and nothing happens.
            R.id.btnSend -> {
                val text = binding.editText.text
                // Blank covers both empty and whitespace-only text. For example, "   " shows the
                // fill-in toast and stays on this screen, while "  hi " is sent as "hi".
                if (text.isNullOrBlank()) {
                    val message = getString(R.string.content_fill_feedback)

                    showToast(message)

                } else {
                    val feedbackContent =
                        binding.editText.text.toString().trim()

                    // Each click creates new sender instances, and both senders run only when a
                    // context is attached. navigateUp below runs either way, even when nothing was
                    // sent.
                    context?.let {
                        val firestoreSender = FirestoreFeedbackSender()
                        val slackSender = SlackFeedbackSender()
                        firestoreSender.saveFeedback(feedbackContent, null, null)
                        slackSender.sendFeedback(feedbackContent)
                    }

                    navigateUp()
                }
            }


        }
    }


}
