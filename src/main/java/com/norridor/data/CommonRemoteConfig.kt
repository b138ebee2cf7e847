package com.norridor.data

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norridor.data.model.CommonOnboardingConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import e9.PreferenceStore

/**
 * The onboarding screens' remote values. After each remote config fetch the host calls
 * [saveFetchedConfig], which keeps the JSON strings in the preference store where the screens read
 * them.
 */
object CommonRemoteConfig {
    const val KEY_ENABLE_FEATURES = "config_enable_features"
    const val KEY_COMMON_ONBOARDING = "config_common_onboarding"

    @JvmStatic
    fun saveFetchedConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val store = PreferenceStore(Context.MODE_PRIVATE)
        for (key in listOf(KEY_ENABLE_FEATURES, KEY_COMMON_ONBOARDING)) {
            store.putString(key, remoteConfig.getString(key))
        }
    }

    /** The stored onboarding timings, or null when none were fetched. */
    val commonOnboardingConfig: CommonOnboardingConfig?
        get() {
            val json = PreferenceStore(Context.MODE_PRIVATE).getString(KEY_COMMON_ONBOARDING)
            if (json.isEmpty()) return null
            return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(CommonOnboardingConfig::class.java).fromJson(json)
        }
}
