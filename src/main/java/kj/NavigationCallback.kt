package kj

/**
 * Marks a host activity that the onboarding router can hand over to when it leaves for main.
 */
interface NavigationCallback
