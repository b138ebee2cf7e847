package app.loader

import android.content.Context

class CategoryShuffleStore(private val context: Context) : ShuffleStore {
    /**
     * Lazy, so the preferences file is opened only on first access.
     */
    private val shufflePrefs by lazy {
        context.getSharedPreferences("CATEGORIES_SHUFFLE", Context.MODE_PRIVATE)
    }
}
