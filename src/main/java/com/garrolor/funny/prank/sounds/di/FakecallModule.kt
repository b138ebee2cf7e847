/*
 * Registers the fake-call pieces with Koin: one Room database and its DAO, one shared media
 * holder, ringer and player controller, and three view models built fresh for each screen that
 * asks.
 */
package com.garrolor.funny.prank.sounds.di

import addcall.AddNewCallModelViewModel
import androidx.room.Room
import calls.PreviewViewModel
import callscreen.SharedCallViewModel
import com.garrolor.funny.prank.sounds.data.local.AppDatabase
import media.MediaPlayerHolder
import media.Ringer
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import playback.PlayerController

/** Fake call: the database and the call view models. */
val fakecallModule = module {
    // One database for the whole process; Room opens the file on first use, not here.
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "fake_call.db").build() }
    // Taken from the database singleton, so the DAO and every other database user share one
    // connection.
    single { get<AppDatabase>().callModelDao() }
    single { MediaPlayerHolder() }
    single { Ringer(androidContext(), get()) }
    single { PlayerController(androidContext()) }
    viewModel { AddNewCallModelViewModel(get()) }
    viewModel { PreviewViewModel(androidContext()) }
    viewModel { SharedCallViewModel() }
}
