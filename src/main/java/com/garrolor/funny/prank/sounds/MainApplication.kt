/*
 * Sets up the process at start: it records itself in instance, applies a stored language, starts
 * Koin with the app's modules, then starts ads and AppsFlyer attribution. Anything that resolves a
 * Koin dependency needs this to have run first.
 */
package com.garrolor.funny.prank.sounds

import android.app.Application
import app.ads.AdsInitializer
import app.marketing.MarketingAttributionListener
import base.applyLanguage
import com.appsflyer.AppsFlyerLib
import com.garrolor.funny.prank.sounds.di.adsModule
import com.garrolor.funny.prank.sounds.di.appModule
import com.garrolor.funny.prank.sounds.di.createModule
import com.garrolor.funny.prank.sounds.di.fakecallModule
import com.garrolor.funny.prank.sounds.di.mainModule
import com.garrolor.funny.prank.sounds.di.notifyModule
import com.garrolor.funny.prank.sounds.di.onboardingModule
import com.garrolor.funny.prank.sounds.di.settingsModule
import com.garrolor.funny.prank.sounds.di.soundsModule
import hj.PreferencesHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import remote.AdsConfig
import viewmodel.LanguageViewModel

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // With no stored language code the let is skipped and the device language stays.
        PreferencesHolder(this).prefs.value.getString(LanguageViewModel.KEY_LANGUAGE_CODE, null)?.let { applyLanguage(this, it) }
        startKoin {
            androidContext(this@MainApplication)
            modules(
                appModule, adsModule, soundsModule, createModule, fakecallModule, onboardingModule,
                settingsModule, mainModule, notifyModule
            )
        }
        AdsInitializer.initialize(this, AdsConfig())
        // The SDK is given the key from resources and a listener for attribution results, then
        // started.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), MarketingAttributionListener(), this).start(this)
    }

    companion object {
        @JvmStatic
        var instance: MainApplication? = null
    }
}
