/*
 * Registers the onboarding pieces with Koin: preference holders built on demand, one sound player
 * for the process, and three view models, one of which takes a value from its caller.
 */
package com.garrolor.funny.prank.sounds.di

import hj.PreferencesHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import u9.OnboardingViewModel
import viewmodel.LanguageViewModel
import viewmodel.OnboardViewModel
import w9.SoundPlayer

/** Onboarding: language and onboarding pages. */
val onboardingModule = module {
    factory { PreferencesHolder(androidContext()) }
    // Callers must pass isSetting as a parameter when they resolve this view model; Koin cannot
    // supply it from the graph.
    viewModel { (isSetting: Boolean) -> LanguageViewModel(isSetting, get()) }
    viewModel { OnboardViewModel(androidApplication(), get()) }
    viewModel { OnboardingViewModel() }
    single { SoundPlayer(androidContext()) }
}
