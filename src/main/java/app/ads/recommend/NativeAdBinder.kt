/*
 * Shows one recommended app, read as a JSON array from the remote config key "recommendations",
 * inside a native ad view, and opens that app or its store page when tapped. loadAd calls
 * fetchApps, which parses the list, stores the pick in selectedApp and only then reports to the
 * listener. populateAdView reads selectedApp afterwards, so it should follow a successful load. An
 * app counts as installed when the package manager returns a launch intent for its package.
 */
package app.ads.recommend

import b5.AdLoadListener
import b5.NativeAdProvider
import analytics.EventLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import app.remoteconfig.ConfigFacade
import com.garrolor.funny.prank.sounds.R
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.veltelix.NativeApp
import com.bumptech.glide.Glide
import com.google.gson.Gson

class NativeAdBinder(
    private val packageName: String?,
    private val preferInstalled: Boolean,
) : NativeAdProvider {
    /**
     * Written only by fetchApps and read by populateAdView; firstOrNull can set it to null, which
     * leaves it open for the random fallback.
     */
    private var selectedApp: NativeApp? = null
    private lateinit var apps: List<NativeApp>

    /**
     * Always returns this. Any exception while fetching, including an empty pick list, reports
     * onLoadFailed instead of throwing.
     */
    override fun loadAd(context: Context, listener: AdLoadListener?): NativeAdProvider {
        try {
            apps = fetchApps(context)
            listener?.onLoaded(this)
        } catch (exception: Exception) {
            exception.printStackTrace()
            listener?.onLoadFailed()
        }
        return this
    }

    override fun populateAdView(view: NativeAdView) {
        // With no packageName or no pick, the view is hidden and nothing is bound.
        if (packageName == null || selectedApp == null) {
            view.isVisible = false
            return
        }
        // A local copy of the mutable property is taken so the click listeners keep the app shown
        // now, even if a later load changes selectedApp.
        val app = selectedApp ?: return

        // Each child view is optional, so only the ones this ad layout provides are filled.
        view.iconView?.let { iconView ->
            Glide.with(iconView).load(app.iconUrl).into(iconView)
        }
        view.titleView?.let { titleView ->
            titleView.text = app.title
        }
        view.descriptionView?.let { descriptionView ->
            descriptionView.text = app.description
        }
        view.bodyView?.let { bodyView ->
            bodyView.text = app.description
        }
        view.mediaContainer?.let { mediaContainer ->
            val imageView = ImageView(view.context)
            Glide.with(imageView).load(app.coverUrl).into(imageView)
            // Clearing first keeps repeated binds from stacking cover images in the container.
            mediaContainer.removeAllViews()
            mediaContainer.addView(imageView)
        }
        view.installButton?.let { installButton ->
            installButton.text = view.context.getString(R.string.title_install)
            installButton.setOnClickListener {
                openApp(view, app)
            }
        }
        view.ratingBar?.let { ratingBar ->
            ratingBar.rating = app.rate
        }
        // A tap on the whole view does the same as the install button.
        view.setOnClickListener {
            openApp(view, app)
        }
        view.isVisible = true
    }

    private fun openApp(view: NativeAdView, app: NativeApp) {
        // An installed app is launched through its launch intent, and a failure shows a short
        // toast. Otherwise the store page is opened and a failure is only printed.
        if (isInstalled(view.context, app.packageName)) {
            EventLogger.logEvent(view.context, "open_app_name_installed", mapOf("param" to app.packageName))
            val context = view.context
            try {
                context.startActivity(context.packageManager.getLaunchIntentForPackage(app.packageName))
            } catch (exception: Exception) {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                exception.printStackTrace()
            }
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + app.packageName)
                view.context.startActivity(intent)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Logged after the store attempt whether or not the activity started.
            EventLogger.logEvent(view.context, "open_app_name_in_store", mapOf("param" to app.packageName))
        }
    }

    private fun allInstalled(context: Context, apps: List<NativeApp>): Boolean {
        // Counts the entries that have a launch intent, and is true when every entry has one; an
        // empty list gives 0 == 0 and so is true.
        val installedApps = apps.filter { context.packageManager.getLaunchIntentForPackage(it.packageName) != null }
        return installedApps.size == apps.size
    }

    private fun fetchApps(context: Context): List<NativeApp> {
        val json = ConfigFacade().getString("recommendations")
        // An empty config means no apps and no selection, so populateAdView hides the view.
        if (json.isEmpty()) {
            return emptyList()
        }

        val adApps = try {
            // Malformed JSON becomes an empty list rather than an exception here.
            Gson().fromJson(json, Array<NativeApp>::class.java).toList()
        } catch (exception: Exception) {
            emptyList()
        }

        // When the app named by packageName has a launch intent, the first entry without one is
        // picked. For example, entries [A installed, B not, C not] give B, while a list where
        // every entry is installed gives null.
        if (isInstalled(context, packageName ?: "")) {
            selectedApp = adApps.filter { !isInstalled(context, it.packageName) }.firstOrNull()
        }

        // Unless a not-installed app was picked above: with preferInstalled, the entry matching
        // packageName wins and a random one is the fallback. Otherwise the pick is random.
        selectedApp = selectedApp ?: if (preferInstalled) {
            if (allInstalled(context, adApps)) {
                adApps.find { it.packageName == packageName } ?: adApps.random()
            } else {
                adApps.find { it.packageName == packageName } ?: adApps.random()
            }
        } else {
            if (allInstalled(context, adApps)) {
                adApps.random()
            } else {
                adApps.random()
            }
        }

        return adApps
    }

    /**
     * Any exception from the package manager is treated as not installed.
     */
    private fun isInstalled(context: Context, appPackageName: String): Boolean {
        return try {
            context.packageManager.getLaunchIntentForPackage(appPackageName) != null
        } catch (e: Exception) {
            false
        }
    }
}
