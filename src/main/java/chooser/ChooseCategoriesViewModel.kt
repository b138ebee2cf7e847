package chooser

import androidx.lifecycle.ViewModel
import app.loader.ShuffleStore

/**
 * Holds the store the choose-categories screen saves its picks into.
 */
class ChooseCategoriesViewModel(val categoryLoader: ShuffleStore) : ViewModel()
