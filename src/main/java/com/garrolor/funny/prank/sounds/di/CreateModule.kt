package com.garrolor.funny.prank.sounds.di

import app.loader.EffectRepository
import app.loader.EffectRepositoryImpl
import app.viewmodel4.EffectsViewModelInitializer
import garrolor.media.BadgePrefs
import garrolor.media.LocalPlayer
import garrolor.media.VoiceRecorder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Create sound: recorder, players and the effects. */
val createModule = module {
    single<EffectRepository> { EffectRepositoryImpl(androidContext()) }
    single { BadgePrefs(androidContext()) }
    // Each screen gets its own player and recorder
    factory { LocalPlayer() }
    factory { VoiceRecorder(androidContext()) }
    viewModel(definition = EffectsViewModelInitializer)
}
