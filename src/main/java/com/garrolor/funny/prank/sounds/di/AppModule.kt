package com.garrolor.funny.prank.sounds.di

import org.koin.dsl.module

/** App-wide: splash and config. */
val appModule = module {
}
