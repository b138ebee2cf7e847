/*
 * Runs the splash screen: it makes sure the shared ad and consent managers exist, builds a
 * callback that opens MainActivity and closes the splash activity, and hands that callback,
 * wrapped in DispatchRunnable, to a consent listener on a config request. Firebase Remote Config
 * fetch results are routed into that request, and a separate observer shows the loaded
 * notification and schedules daily work.
 */
package com.garrolor.funny.prank.sounds.ui.splash

import android.content.Intent
import androidx.lifecycle.Observer
import com.garrolor.funny.prank.sounds.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import ads.core.AdManager
import app.ui2.BaseViewBindingFragment
import consent.ConsentFlowListener
import consent.ConsentManager
import app.loader.AppRepository
import app.ui3.logEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.remoteconfig.ConfigFacade
import app.task.DispatchRunnable
import app.ui.NotificationHelper
import com.veltelix.notification.DailyWorker
import com.garrolor.funny.prank.sounds.R
import app.ui.SingleShotRunnable
import app.binding.FragmentSplashBinding
import viewmodel.SplashViewModel

class SplashFragment : BaseViewBindingFragment<FragmentSplashBinding>() {

    private val appRepository: AppRepository by inject()

    private val viewModel: SplashViewModel by viewModel()

    override fun createBinding() = FragmentSplashBinding.inflate(layoutInflater)

    override fun initListeners() {}

    override fun initView() {
        // requireActivity and the managers below need an attached activity; when detached, all
        // setup is skipped and only the splash event is logged.
        if (activity != null) {
            val activity = requireActivity()
            // This callback reaches the app only through DispatchRunnable and the consent
            // listener, so they decide when MainActivity opens.
            val callBack = SingleShotRunnable {
                // The launch extras (a notification tile's category) go on to MainActivity.
                startActivity(Intent(requireContext(), MainActivity::class.java).putExtras(requireActivity().intent))
                requireActivity().finish()
            }
            // The shared AdManager is created with this activity only if none exists; the
            // ConsentManager below follows the same rule.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            AdManager.instance!!
            val appTaskManager = DispatchRunnable(activity, callBack, 1)
            if (ConsentManager.instance == null) {
                ConsentManager.instance = ConsentManager(activity)
            }
            val consentManager = ConsentManager.instance!!
            val configFacade = ConfigFacade()
            val configRequest = configFacade.createRequest()
            configRequest.listener = ConsentFlowListener(configFacade, consentManager, activity, appTaskManager)

            // Remote config is fetched at most once per hour
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            // Success or failure is reported first, and onFetchComplete runs after either outcome.
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener { configRequest.onFetchSuccess() }
                .addOnFailureListener { configRequest.onFetchFailure(it) }
                .addOnCompleteListener { configRequest.onFetchComplete() }
        }
        logEvent("osv_splash")
    }

    override fun initData() {
        viewModel.serviceNotification.observe(viewLifecycleOwner, Observer {
            // The value is used as a pair: all of it drives the notification, and its second
            // element goes to DailyWorker.
            NotificationHelper.showNotification(context?.applicationContext ?: requireContext(), it)
            // The daily notification is scheduled once the notification config has loaded.
            DailyWorker.scheduleWork(context?.applicationContext ?: requireContext(), it.second, R.mipmap.ic_launcher)
        })
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
