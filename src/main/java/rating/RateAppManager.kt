/*
 * Asks the user for a store rating at most once. hasRate reads a flag from the "rate_app"
 * preferences, and showRateDialog sets that flag before it shows the dialog. A caller that checks
 * hasRate first therefore shows the dialog once, whichever button is pressed.
 */
package rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.garrolor.funny.prank.sounds.R

/** Asks once for a store rating: after the dialog has been shown, hasRate is true. */
object RateAppManager {
    private const val PREFS = "rate_app"
    private const val KEY_HAS_RATE = "has_rate"

    /**
     * If the fragment has no context, this returns true, so a detached fragment reads as already
     * rated.
     */
    fun hasRate(fragment: Fragment): Boolean =
        fragment.context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getBoolean(KEY_HAS_RATE, false) ?: true

    fun showRateDialog(fragment: Fragment, appName: String) {
        val context = fragment.context ?: return
        // The flag is stored before the dialog appears, so it stays set even if the dialog is
        // dismissed or the store fails to open.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_HAS_RATE, true).apply()
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.rate_title, appName))
            .setPositiveButton(R.string.rate_now) { _, _ -> openStore(context) }
            .setNegativeButton(R.string.rate_later, null)
            .show()
    }

    private fun openStore(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        // This tries the store app's details scheme first. If no activity handles it, the catch
        // opens the same package's web details page instead.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
            )
        }
    }
}
