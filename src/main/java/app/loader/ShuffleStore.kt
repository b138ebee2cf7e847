package app.loader

import android.content.SharedPreferences

/**
 * Where the categories picked for the shuffle are kept (a JSON array under PREF_CATEGORIES_SHUFFLE).
 */
interface ShuffleStore {
    val sharedPreferences: SharedPreferences

    /**
     * Opens the store ahead of the first write, so its file is read before the picks are saved.
     */
    fun load(): SharedPreferences = sharedPreferences
}
