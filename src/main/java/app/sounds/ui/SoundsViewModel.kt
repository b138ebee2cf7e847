package app.sounds.ui

import androidx.lifecycle.MutableLiveData
import app.loader.AppRepository
import app.ui2.RepositoryViewModel
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import com.garrolor.funny.prank.sounds.data.model.Category
import com.garrolor.funny.prank.sounds.data.model.CategoryItem
import disposables.addTo
import errors.StackTracePrinter
import he.b_2
import le.c_2
import livedata.SingleLiveEvent
import ve.a_2

/**
 * Every load subscribes on a_2.a, observes on b_2.a() and registers its disposable with this view
 * model through addTo.
 */
class SoundsViewModel(val appRepository: AppRepository) : RepositoryViewModel() {

    val categories = SingleLiveEvent<List<Category>>()
    val categoryItems = MutableLiveData<List<CategoryItem>>()
    val categoryListCache = SingleLiveEvent<List<Category>>()
    val airHorns = MutableLiveData<List<GarroLor>>()
    val airHornsWithCategory = MutableLiveData<List<GarroLorWithCategoryId>>()
    val isLoading = SingleLiveEvent<Boolean>()
    val favoriteIds = MutableLiveData<List<String>>()
    val selectedGarroLor = MutableLiveData<GarroLor>()
    val recentAirHorns = MutableLiveData<List<GarroLor>>()
    /**
     * 0 after resetCountdown, 2 after startCountdown, null until either runs.
     */
    val playbackState = MutableLiveData<Int>()
    val airHornsByCategory = SingleLiveEvent<List<GarroLorWithCategoryId>>()
    val statusMessage = SingleLiveEvent<Pair<Int, String>>()

    init {
        // Runs in parallel with the category request below; nothing here orders the two results.
        loadFavoriteIds()

        val observable = appRepository.getCategories()
        val subscribeOn = observable
            .h(a_2.a)
        val observeOn = subscribeOn
            .e(b_2.a())
        val onNext = CategoryItemListConsumer(this)
        val onError = StackTracePrinter.instance
        val disposable = pe.e_2(onNext, onError)
        observeOn
            .a(disposable)

        addTo(disposable, this)
    }

    /**
     * Keeps insertion order and never stores two AirHorns with the same id. Example: [a, b] plus b
     * stays [a, b] and is posted again; [a, b] plus c becomes [a, b, c].
     */
    fun addRecentGarroLor(currentGarroLor: GarroLor) {
        val list = recentAirHorns.value ?: emptyList()
        // A null or empty list starts over with just the new item.
        if (list.isEmpty()) {
            val wrapped = listOf(currentGarroLor)
            recentAirHorns.setValue(wrapped)
            return
        }

        val filteredList = ArrayList<GarroLor>()
        for (element in list) {
            if (element.id == currentGarroLor.id) {
                filteredList.add(element)
            }
        }

        // Duplicate id: the unchanged list is set again so observers are still notified.
        if (!filteredList.isEmpty()) {
            val reset = recentAirHorns.value ?: emptyList()
            recentAirHorns.setValue(reset)
            return
        }

        // A new list is built so the previously posted list is never mutated.
        val cache = ArrayList<GarroLor>()
        cache.clear()
        val currentList = recentAirHorns.value ?: emptyList()
        cache.addAll(currentList)
        cache.add(currentGarroLor)
        recentAirHorns.setValue(cache)
    }

    /**
     * Each emission replaces airHorns; only an onNext consumer is given, with no error consumer.
     */
    fun loadAirHorns(categoryId: Int) {
        val observable = appRepository.getAirHorns(categoryId)
        val subscribeOn = observable
            .h(a_2.a)
        val observeOn = subscribeOn
            .e(b_2.a())
        val onNext = object : c_2<Any> {
            /**
             * Processes the received item.
             *
             * @param item The item to be processed.
             */
            override fun accept(item: Any) {
                item as List<GarroLor>
                airHorns.setValue(item)
            }
        }
        val subscription = observeOn
            .f(onNext)

        addTo(subscription, this)
    }

    /**
     * Marks categories whose id is in favoriteIds as not new. favoriteIds is read when categories
     * arrive, and the loadFavoriteIds call here may not have finished by then.
     */
    fun loadCategories() {
        val list = ArrayList<Category>()
        loadFavoriteIds()

        val source = appRepository.getCategories()
        val observable = source
            .h(a_2.a)
        val scheduler = observable
            .e(b_2.a())
        val onNext = object : c_2<Any> {
            override fun accept(t: Any) {
                t as List<Category>
                val favIds = favoriteIds.value ?: emptyList()
                for (entry in t) {
                    // Ids are compared as strings, so category 5 matches the favorite "5".
                    if (favIds.contains(entry.categoryId.toString())) {
                        entry.isNew = false
                    }
                }
                list.addAll(t)
                categories.setValue(list)
            }
        }
        val onError = CategoriesErrorConsumer.instance
        val disposable = pe.e_2(onNext, onError)
        scheduler.a(disposable)
        addTo(disposable, this)
    }

    fun loadAirHornsWithCategories() {

        val initial = appRepository.getFavoriteAirHorns()
        val observable = initial
            .h(a_2.a)
        val observerDecorator = observable
            .e(b_2.a())
        val onNext = object : c_2<Any> {
            override fun accept(t: Any) {
                t as List<GarroLorWithCategoryId>
                // Sorted with GarroLorNameComparator before posting.
                airHornsWithCategory.setValue(t.sortedWith(GarroLorNameComparator()))
            }
        }
        val onError = CategoryItemsErrorConsumer.instance
        val mapping = pe.e_2(onNext, onError)
        observerDecorator.a(mapping)
        addTo(mapping, this)
    }

    fun loadFavoriteIds() {
        val appRepository = appRepository
        val observable = appRepository.getFavoriteIds()
        val subscribeOn = observable
            .h(a_2.a)
        val observeOn = subscribeOn
            .e(b_2.a())
        val onNext = object : c_2<Any> {
            override fun accept(t: Any) {
                t as List<String>
                favoriteIds.setValue(t)
            }
        }
        val onError = FavoriteIdsErrorConsumer.instance
        val result = pe.e_2(onNext, onError)
        observeOn.a(result)
        addTo(result, this)
    }

    fun loadAirHornsByCategory(categoryId: Int) {
        val source = appRepository.getAirHornsByCategory(categoryId)
        val observable = source
            .h(a_2.a)
        val decorated = observable
            .e(b_2.a())
        val onNext = object : c_2<Any> {
            override fun accept(t: Any) {
                t as List<GarroLorWithCategoryId>
                airHornsByCategory.setValue(t)
            }
        }
        val onError = CategoryAirHornsErrorConsumer.instance
        val mapping = pe.e_2(onNext, onError)
        decorated.a(mapping)
        addTo(mapping, this)
    }

    /**
     * Only a state other than 0 moves to 2. Example: null (treated as -1) becomes 2, 1 becomes 2,
     * 0 stays 0.
     */
    fun startCountdown() {
        val state = playbackState.value ?: -1
        if (state != 0) {
            playbackState.value = 2
        }
    }

    /**
     * Reads the stored favorites, adds or removes the given entry, then saves the whole list
     * again.
     */
    fun setFavorite(isFavorite: Boolean, id: GarroLorWithCategoryId) {
        val airHorns = java.util.ArrayList<GarroLorWithCategoryId>()
        val source = appRepository.getFavoriteAirHorns()
        val observable = source.h(a_2.a)
        val scheduler = observable.e(b_2.a())
        val onNext = c_2<Any> { items ->
            items as List<GarroLorWithCategoryId>
            if (!isFavorite) {
                airHorns.addAll(items)
                // ArrayList.remove drops only the first equal entry; if none matches, the list is
                // saved unchanged.
                airHorns.remove(id)
                appRepository.saveFavoriteAirHorns(airHorns)
            } else {
                airHorns.addAll(items)
                airHorns.add(id)
                appRepository.saveFavoriteAirHorns(airHorns)
            }
        }
        val disposable = pe.e_2(onNext, FavoriteToggleErrorConsumer.instance)
        scheduler.a(disposable)
        addTo(disposable, this)
    }

    /**
     * The new item is saved on the calling thread before the reload is scheduled, so loadAirHorns
     * runs after it is stored.
     */
    fun addGarroLor(garroLor: GarroLor, categoryId: Int) {
        val cache = java.util.ArrayList<GarroLor>()
        cache.addAll(appRepository.getAddedAirHorns())
        cache.add(garroLor)
        appRepository.saveAddedAirHorns(cache)

        val observable = ie.b_2.c(Unit)
        val subscribeOn = observable.h(a_2.a)
        val observeOn = subscribeOn.e(b_2.a())
        val onNext = c_2<Any> {
            loadAirHorns(categoryId)
        }
        val onError = AddGarroLorErrorConsumer.instance
        val disposable = pe.e_2(onNext, onError)
        observeOn.a(disposable)
        addTo(disposable, this)
    }

    fun resetCountdown() {
        playbackState.value = 0
    }

    /**
     * Custom error consumer that prints the stack trace.
     *
     * @param T The type of item expected by the consumer.
     */
    class DefaultErrorConsumer<T>: c_2<Any> {
        /**
         * This consumer and those below all cast to Throwable and print its stack trace; they
         * differ only in which load they are attached to.
         */
        override fun accept(item: Any) {
            item as Throwable
            item.printStackTrace()
        }

        companion object {
            @JvmField
            val instance = DefaultErrorConsumer<kotlin.Any?>()
        }
    }

    /**
     * Custom error consumer that prints the stack trace for categories.
     */
    class CategoriesErrorConsumer<T>: c_2<Any> {
        override fun accept(item: Any) {
            item as Throwable
            item.printStackTrace()
        }

        companion object {
            @JvmField
            val instance = CategoriesErrorConsumer<kotlin.Any?>()
        }
    }

    /**
     * Custom error consumer that prints the stack trace for category items.
     */
    class CategoryItemsErrorConsumer<T>: c_2<Any> {
        override fun accept(item: Any) {
            item as Throwable
            item.printStackTrace()
        }

        companion object {
            @JvmField
            val instance = CategoryItemsErrorConsumer<kotlin.Any?>()
        }
    }

    /**
     * Custom error consumer that prints the stack trace for favorite ids.
     */
    class FavoriteIdsErrorConsumer<T>: c_2<Any> {
        override fun accept(item: Any) {
            item as Throwable
            item.printStackTrace()
        }

        companion object {
            @JvmField
            val instance = FavoriteIdsErrorConsumer<kotlin.Any?>()
        }
    }
    /**
     * Custom error consumer that prints the stack trace for category air horns.
     */
    class CategoryAirHornsErrorConsumer<T>: c_2<Any> {
        override fun accept(item: Any) {
            item as Throwable
            item.printStackTrace()
        }

        companion object {
            @JvmField
            val instance = CategoryAirHornsErrorConsumer<kotlin.Any?>()
        }
    }

    /**
     * Custom error consumer that prints the stack trace for favorite toggles.
     *
     * @param T The type of item expected by the consumer.
     */
    class FavoriteToggleErrorConsumer<T>: c_2<Any> {
        override fun accept(item: Any) {
            item as Throwable
            item.printStackTrace()
        }

        companion object {
            @JvmField
            val instance = FavoriteToggleErrorConsumer<kotlin.Any?>()
        }
    }

    /**
     * Custom error consumer that prints the stack trace for adding AirHorns.
     *
     * @param T The type of item expected by the consumer.
     */
    class AddGarroLorErrorConsumer<T>: c_2<Any> {
        override fun accept(item: Any) {
            item as Throwable
            item.printStackTrace()
        }

        companion object {
            @JvmField
            val instance = AddGarroLorErrorConsumer<kotlin.Any?>()
        }
    }
}
