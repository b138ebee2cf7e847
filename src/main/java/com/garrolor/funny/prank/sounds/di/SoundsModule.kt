/*
 * Registers the sound screens' pieces with Koin. One Retrofit service is built against
 * DataHost.baseUrl and then shared with the repository singleton, together with one audio
 * controller and the volume controller. Players and vibrators are built anew for each request. The
 * three view models take their arguments by type from this graph.
 */
package com.garrolor.funny.prank.sounds.di

import app.loader.AppRepository
import app.loader.AudioVolumeController
import app.loader.GarroLorRepository
import app.loader.VolumeController
import app.service.AirHornService
import app.service.DataHost
import app.sounds.ui.VolumeViewModel
import app.sounds.ui.SoundsViewModel
import app.viewmodel.VibrateSettingViewModel
import garrolor.media.AudioController
import garrolor.media.GarroLorPlayer
import garrolor.media.VibratorController
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Sound data, players and the sounds view models. */
val soundsModule = module {
    // Built once: a Gson converter for the bodies and an RxJava3 adapter, so service methods can
    // return Rx types. Retrofit rejects a base URL that does not end in a slash.
    single<AirHornService> {
        Retrofit.Builder()
            .baseUrl(DataHost.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(AirHornService::class.java)
    }
    single<AppRepository> { GarroLorRepository(get(), androidContext()) }
    single { AudioController(androidContext()) }
    single<VolumeController> { AudioVolumeController(get()) }
    // Each screen has its own player and vibration.
    factory { GarroLorPlayer(androidContext()) }
    factory { VibratorController(androidContext()) }
    viewModel { SoundsViewModel(get()) }
    viewModel { VolumeViewModel(get()) }
    viewModel { VibrateSettingViewModel(get()) }
}
