/*
 * Gives ShuffleStore the private CATEGORIES_SHUFFLE preferences file, opened lazily on first
 * access and then reused.
 */
package app.loader

import android.content.Context
import android.content.SharedPreferences

class CategoryShuffleStore(private val context: Context) : ShuffleStore {
    override val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("CATEGORIES_SHUFFLE", Context.MODE_PRIVATE)
    }
}
