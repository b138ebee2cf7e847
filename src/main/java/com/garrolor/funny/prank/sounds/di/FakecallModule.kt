package com.garrolor.funny.prank.sounds.di

import org.koin.dsl.module

/** Fake call: the database and the call view models. */
val fakecallModule = module {
}
