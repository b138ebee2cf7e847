/*
 * Shows an exit confirmation dialog that can hold a native ad. The companion's show creates the
 * dialog with the "native_exit" placement, shows it, and then sizes its window to full width with
 * a transparent background. onCreate inflates the layout and sends both buttons to onClick, where
 * cancel dismisses the dialog and confirm ends the app's activities.
 */
package app.exitdialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import ads.core.AdManager
import com.garrolor.funny.prank.sounds.R
import com.veltelix.ads.NativeAdView

class ExitConfirmDialog(val activity: Activity) : Dialog(activity), View.OnClickListener {

    companion object {
        fun show(activity: Activity) {
            val dialog = ExitConfirmDialog(activity).apply {
                nativeAdPlacement = "native_exit"
            }

            // show() runs onCreate first, so the window has its content before the layout and
            // background below are applied.
            dialog.show()
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    var nativeAdPlacement: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.app_confirm_exit_dialog)

        findViewById<TextView>(R.id.textCancel).setOnClickListener(this)

        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)

        // With no placement, the ad view is hidden instead of being left empty.
        if (nativeAdPlacement != null) {
            AdManager.getInstance(activity).showNativeAdView(activity, nativeAdPlacement!!, findViewById<NativeAdView>(R.id.nativeAdView))
        } else {
            findViewById<View>(R.id.nativeAdView)?.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.textCancel) {
            dismiss()
        } else if (view != null && view.id == R.id.textConfirm) {
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity.
            activity.finishAffinity()
        }
    }
}
