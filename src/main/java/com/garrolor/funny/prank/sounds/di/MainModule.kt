package com.garrolor.funny.prank.sounds.di

import org.koin.dsl.module

/** Main options screen and category choice. */
val mainModule = module {
}
