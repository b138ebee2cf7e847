package com.garrolor.funny.prank.sounds.di

import org.koin.dsl.module

/** Ads: the ad facade and its providers. */
val adsModule = module {
}
