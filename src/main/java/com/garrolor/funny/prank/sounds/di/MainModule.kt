/*
 * Registers the main screen's pieces with Koin: one item source for the process, a new shuffle
 * store on each request, and the two view models, whose arguments resolve by type.
 */
package com.garrolor.funny.prank.sounds.di

import app.loader.CategoryShuffleStore
import app.loader.MainItemSource
import app.loader.MainItemSourceImpl
import app.loader.ShuffleStore
import chooser.ChooseCategoriesViewModel
import mainmodel.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Main options screen and category choice. */
val mainModule = module {
    single<MainItemSource> { MainItemSourceImpl() }
    // factory: every injection builds a new store, so no instance is shared between view models.
    factory<ShuffleStore> { CategoryShuffleStore(androidContext()) }
    viewModel { MainViewModel(get()) }
    viewModel { ChooseCategoriesViewModel(get()) }
}
