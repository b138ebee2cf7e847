package com.garrolor.funny.prank.sounds.di

import org.koin.dsl.module

/** Create sound: recorder, players and the effects. */
val createModule = module {
}
