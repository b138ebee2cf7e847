package com.garrolor.funny.prank.sounds.di

import org.koin.dsl.module

/** Notifications. */
val notifyModule = module {
}
