package nj

/** Where the onboarding router sends the user first. */
enum class StartDestination {
    LANGUAGE,
    ONBOARDING,
    NO_CONFIG
}
