package com.norridor.data.model

/**
 * A language the picker can offer, by its ISO 639-1 code (the value stored as "pref_language_code").
 */
enum class Language(val countryCode: String) {
    ENGLISH("en"),
    SPANISH("es"),
    FRENCH("fr"),
    GERMAN("de"),
    PORTUGUESE("pt"),
    HINDI("hi"),
    INDONESIAN("in"),
    JAPANESE("ja"),
    KOREAN("ko")
}
