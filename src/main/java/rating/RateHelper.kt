package rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens the app's store listing so the user can rate it. */
object RateHelper {

    fun rateApp(fragment: Fragment, appName: String) {
        val context = fragment.context ?: return
        val packageName = context.packageName
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // No store app: the web listing, in whatever can open it.
            val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            context.startActivity(Intent.createChooser(web, appName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
