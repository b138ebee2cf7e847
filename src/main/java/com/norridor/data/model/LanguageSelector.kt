package com.norridor.data.model

/**
 * One row of a language list: the language and whether it is the chosen one.
 */
data class LanguageSelector(val language: Language, var checked: Boolean)
