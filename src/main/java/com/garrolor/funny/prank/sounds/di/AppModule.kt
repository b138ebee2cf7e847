package com.garrolor.funny.prank.sounds.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.SplashViewModel

/** App-wide: splash and config. */
val appModule = module {
    viewModel { SplashViewModel(get()) }
}
