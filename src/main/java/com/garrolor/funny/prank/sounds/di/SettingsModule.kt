package com.garrolor.funny.prank.sounds.di

import org.koin.dsl.module

/** Settings, feedback, trending and remove-ads. */
val settingsModule = module {
}
