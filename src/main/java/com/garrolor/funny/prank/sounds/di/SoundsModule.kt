package com.garrolor.funny.prank.sounds.di

import org.koin.dsl.module

/** Sound data, players and the sounds view models. */
val soundsModule = module {
}
