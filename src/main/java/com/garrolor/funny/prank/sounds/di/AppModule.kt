package com.garrolor.funny.prank.sounds.di

import helper.PermissionHelper
import helper.PreviewPlayerViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sounds.SaveSuccessViewModel
import viewmodel.SplashViewModel

/** App-wide: splash and config; the preview-result and save-success screens' player, permissions and view model. */
val appModule = module {
    viewModel { SplashViewModel(get()) }
    factory { PreviewPlayerViewModel(androidContext()) }
    factory { PermissionHelper(androidContext()) }
    viewModel { SaveSuccessViewModel(get()) }
}
