// The first version of BackgroundTask.kt, with the library branches that R8 merged into it (other libraries' lambdas
// and internals), moved aside when they were cut from BackgroundTask.kt to compile; out of the build, like the library copies.
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import j8.h_2

import java.net.MalformedURLException
import java.net.URL
import java.util.Objects

import n4.k_2

import t8.m4_2
import t8.n4_2
import t8.w5_2
import t8.x2_2
import t8.z5_2

import x7.h0
import x7.y_2

import y7.m_2

// taskToDo selects which piece of work run() performs on objectToDoWith
class BackgroundTask(val objectToDoWith: Any, val taskToDo: Int): Runnable {

    /**
     * A Runnable passed alone selects case 0 of run, which reposts that Runnable after a delay.
     */
    constructor(runnable: Runnable) : this(runnable, 0)

    /**
     * An h_2 passed alone selects case 3 of run, which checks a stored time and may remove two
     * stored preference values.
     */
    constructor(storage: h_2) : this(storage, 3)

    /**
     * Each case casts objectToDoWith to the type it expects. A taskToDo that does not match the
     * object fails with a ClassCastException when run is called, not when the task is built.
     */
    override fun run() {
        when (taskToDo) {
            0 -> {
                // Handler() binds to the Looper of the calling thread, so this case must run on a
                // thread that has one. The wrapped runnable runs 100 ms later on that same thread.
                Handler().postDelayed(objectToDoWith as Runnable, 100)
            }

            // Resets e.a to 0 and e.g to null on the k_2, then calls its a with the constant
            // e_2.m.
            1 -> {
                (objectToDoWith as k_2).e.a = 0
                (objectToDoWith as k_2).e.g = null
                (objectToDoWith as k_2).a(com.android.billingclient.api.e_2.m)
            }

            // Builds a v7.b_2 from 4 and two nulls and passes it to the y_2 held in i. The cast
            // fails if i holds any other type.
            2 -> {
                ((objectToDoWith as h0).i as y_2).b(
                    v7.b_2(4, null, null)
                )
            }


            3 -> {
                // A value of -1 means no time is stored. Otherwise the values are removed only
                // once the wall clock has passed t; for example, t = 1000 and now = 1001 clears
                // both keys.
                val t = (objectToDoWith as h_2).a()
                if (t != -1L && System.currentTimeMillis() > t) {
                    val c: Context = (objectToDoWith as h_2).a
                    // commit writes synchronously and returns false on failure. A failure is only
                    // logged, and the second key below is still removed on its own.
                    if (!c.getSharedPreferences("app_set_id_storage", 0).edit()
                            .remove("app_set_id").commit()) {
                        val packageName: String = c.packageName.toString()
                        // If the package name is empty, the message is logged without a package
                        // name.
                        Log.e("AppSet", if (packageName.isNotEmpty()) "Failed to clear app set ID generated for App ".plus(packageName) else String(
                            "Failed to clear app set ID generated for App ".toCharArray()
                        )
                        )
                    }
                    if (!c.getSharedPreferences("app_set_id_storage", 0).edit()
                            .remove("app_set_id_last_used_time").commit()) {
                        val packageName: String = c.packageName.toString()
                        Log.e("AppSet", if (packageName.isNotEmpty()) "Failed to clear app set ID last used time for App ".plus(packageName) else String(
                            "Failed to clear app set ID last used time for App ".toCharArray()
                        )
                        )
                    }
                }
            }

            else -> {
                // The default case covers every taskToDo other than 0 to 3 and expects a w5_2.
                val deepLinkTask = objectToDoWith as w5_2
                var url: URL? = null
                deepLinkTask.g()
                // Once s is set, no fetch is ever tried again. The same flag is set below when
                // retries run out.
                if (!deepLinkTask.c.u().s.b()) {
                    // The counter is raised before anything is attempted. A run that later stops
                    // because there is no network or no ad ID still uses up a retry.
                    val retryCount = deepLinkTask.c.u().t.a()
                    deepLinkTask.c.u().t.b(retryCount + 1)
                    Objects.requireNonNull(deepLinkTask.c)
                    // Runs that read 0 through 4 try a fetch, so at most five attempts are made.
                    // The run that reads 5 stops for good by setting s.
                    if (retryCount >= 5) {
                        deepLinkTask.c.a().k.a("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.")
                        deepLinkTask.c.u().s.a(true)
                    } else {
                        val measurement = deepLinkTask.c
                        measurement.b().g()
                        n4_2.l(measurement.x())
                        val bundleId = measurement.r().l()
                        val persistedConfig = measurement.u()
                        persistedConfig.g()
                        Objects.requireNonNull(persistedConfig.c.p)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val pair: Pair<String, Boolean>
                        val cachedAdId = persistedConfig.i
                        // A cached ad ID is reused until the elapsed-realtime deadline k passes. A
                        // cached empty string also counts as a hit.
                        if (cachedAdId != null && elapsedRealtime < persistedConfig.k) {
                            pair = Pair(
                                cachedAdId,
                                persistedConfig.j
                            )
                        } else {
                            // Sets a new deadline of now plus the duration that r returns for this
                            // bundle ID. The deadline is set before the lookup, so a failed lookup
                            // is also cached until then.
                            persistedConfig.k = persistedConfig.c.i.r(bundleId, x2_2.b) + elapsedRealtime
                            // This flag is set only around the lookup and is cleared again below.
                            // The catch block swallows every Exception, so the reset is always
                            // reached.
                            AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true)
                            try {
                                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(persistedConfig.c.c)
                                // The ID is cleared first, so a null id leaves an empty string
                                // rather than the ID from an earlier lookup.
                                persistedConfig.i = ""
                                val id = advertisingIdInfo.id
                                if (id != null) {
                                    persistedConfig.i = id
                                }
                                persistedConfig.j = advertisingIdInfo.isLimitAdTrackingEnabled
                            } catch (e: Exception) {
                                persistedConfig.c.a().o.b("Unable to get advertising id", e)
                                // On failure the ID becomes empty, which makes the check below
                                // skip the fetch. The limit-tracking flag j keeps its previous
                                // value.
                                persistedConfig.i = ""
                            }
                            AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false)
                            pair = Pair(persistedConfig.i, persistedConfig.j)
                        }
                        val adIdCollectionEnabled = measurement.i.t("google_analytics_adid_collection_enabled")
                        // A fetch goes ahead only when three things hold. Ad ID collection must be
                        // unset or true, limit ad tracking must be off, and the ad ID must not be
                        // empty.
                        if (((adIdCollectionEnabled == null) || adIdCollectionEnabled) && !pair.second && !TextUtils.isEmpty(
                                pair.first
                            )) {
                            val networkClient = measurement.x()
                            networkClient.j()
                            val connectivityManager =
                                networkClient.c.c.getSystemService("connectivity") as ConnectivityManager?
                            val activeNetworkInfo: NetworkInfo? = if (connectivityManager != null) {
                                try {
                                    connectivityManager.activeNetworkInfo
                                } catch (e: SecurityException) {
                                    null
                                }
                            } else {
                                null
                            }
                            // Returns without a fetch. The retry counter raised above stays
                            // raised.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                                measurement.a().k.a("Network is not available for Deferred Deep Link request. Skipping")
                                return
                            }
                            val utils = measurement.B()
                            measurement.r().c.i.q()
                            val adId = pair.first
                            // The counter was already raised, so this equals the retryCount read
                            // before. For example, the first attempt sends retry=0.
                            val retry = measurement.u().t.a() + -1
                            Objects.requireNonNull(utils)
                            try {
                                // Exceptions thrown by these checks or by building the URL are
                                // caught below. They are logged, url stays null, and nothing is
                                // sent.
                                m_2.e(adId)
                                m_2.e(bundleId)
                                var format = String.format(
                                    "https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&sdk_version=%s&rdid=%s&bundleid=%s&retry=%s",
                                    String.format("v%s.%s", 64000L, utils.l0()),
                                    adId,
                                    bundleId,
                                    retry
                                )
                                // When the bundle ID matches the debug.deferred.deeplink value,
                                // the request gets the ddl_test=1 flag.
                                if (bundleId == utils.c.i.i("debug.deferred.deeplink")) {
                                    format += "&ddl_test=1"
                                }
                                url = URL(format)
                            } catch (e: MalformedURLException) {
                                utils.c.a().h.b("Failed to create BOW URL for Deferred Deep Link. exception", e.message)
                            } catch (e: IllegalArgumentException) {
                                utils.c.a().h.b("Failed to create BOW URL for Deferred Deep Link. exception", e.message)
                            }
                            if (url != null) {
                                val sender = measurement.x()
                                val callback = m4_2(measurement)
                                sender.g()
                                sender.j()
                                // The request is not sent here. It is queued as a z5_2 carrying
                                // the URL and the m4_2 callback.
                                sender.c.b().q(z5_2(sender, bundleId, url, callback))
                                return
                            }
                            return
                        }
                        // This is reached when the ad ID check fails, and nothing is fetched.
                        measurement.a().o.a("ADID unavailable to retrieve Deferred Deep Link. Skipping")
                    }
                } else {
                    deepLinkTask.c.a().o.a("Deferred Deep Link already retrieved. Not fetching again.")
                }
            }
        }
    }
}
