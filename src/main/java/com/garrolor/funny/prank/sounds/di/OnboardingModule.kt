package com.garrolor.funny.prank.sounds.di

import org.koin.dsl.module

/** Onboarding: language and onboarding pages. */
val onboardingModule = module {
}
