package app.sounds.ui

import androidx.lifecycle.MutableLiveData
import app.loader.AppRepository
import app.ui2.RepositoryViewModel
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import com.garrolor.funny.prank.sounds.data.model.Category
import com.garrolor.funny.prank.sounds.data.model.CategoryItem
import android.app.Activity
import android.widget.Toast
import ads.core.RewardAds
import app.ads.support.AdUtils
import app.utils.AppHelpers
import androidx.navigation.Navigation
import com.garrolor.funny.prank.sounds.R
import disposables.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import livedata.SingleLiveEvent

/**
 * Every load subscribes on the io scheduler, observes on the main thread and registers its
 * disposable with this view model through addTo.
 */
class SoundsViewModel(val appRepository: AppRepository) : RepositoryViewModel() {

    val categories = SingleLiveEvent<List<Category>>()
    val categoryItems = MutableLiveData<List<CategoryItem>>()
    val relatedCategories = SingleLiveEvent<List<Category>>()
    val airHorns = MutableLiveData<List<GarroLor>>()
    val airHornsWithCategory = MutableLiveData<List<GarroLorWithCategoryId>>()
    val isLoading = SingleLiveEvent<Boolean>()
    val seenCategoryIds = MutableLiveData<List<String>>()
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
        loadSeenCategoryIds()

        val observable = appRepository.getCategoriesFlow()
        val subscribeOn = observable
            .subscribeOn(Schedulers.io())
        val observeOn = subscribeOn
            .observeOn(AndroidSchedulers.mainThread())
        val onNext = CategoryItemListConsumer(this)
        val onError = DefaultErrorConsumer.instance
        val disposable = observeOn.subscribe(onNext, onError)

        disposable.addTo(this)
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
        val currentList = recentAirHorns.value ?: emptyList()
        cache.addAll(currentList)
        cache.add(currentGarroLor)
        recentAirHorns.setValue(cache)
    }

    /**
     * Each emission replaces airHorns; only an onNext consumer is given, with no error consumer.
     */
    fun loadAirHorns(categoryId: Int) {
        val observable = appRepository.getCategoryItems(categoryId)
        val subscribeOn = observable
            .subscribeOn(Schedulers.io())
        val observeOn = subscribeOn
            .observeOn(AndroidSchedulers.mainThread())
        val onNext = object : Consumer<Any> {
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
        val disposable = observeOn
            .subscribe(onNext)

        disposable.addTo(this)
    }

    /**
     * Marks categories whose id is in seenCategoryIds as not new. seenCategoryIds is read when categories
     * arrive, and the loadSeenCategoryIds call here may not have finished by then.
     */
    fun loadCategories() {
        val list = ArrayList<Category>()
        loadSeenCategoryIds()

        val observable = appRepository.getCategoriesFlow()
        val subscribeOn = observable
            .subscribeOn(Schedulers.io())
        val observeOn = subscribeOn
            .observeOn(AndroidSchedulers.mainThread())
        val onNext = object : Consumer<Any> {
            override fun accept(t: Any) {
                t as List<Category>
                val seenIds = seenCategoryIds.value ?: emptyList()
                for (entry in t) {
                    // Ids are compared as strings, so category 5 matches the seen id "5".
                    if (seenIds.contains(entry.categoryId.toString())) {
                        entry.isNew = false
                    }
                }
                list.addAll(t)
                categories.setValue(list)
                isLoading.setValue(false)
            }
        }
        val onError = CategoriesErrorConsumer.instance
        val disposable = observeOn.subscribe(onNext, onError)
        disposable.addTo(this)
    }

    fun loadAirHornsWithCategories() {

        val observable = appRepository.getFavoriteHorns()
        val subscribeOn = observable
            .subscribeOn(Schedulers.io())
        val observeOn = subscribeOn
            .observeOn(AndroidSchedulers.mainThread())
        val onNext = object : Consumer<Any> {
            override fun accept(t: Any) {
                t as List<GarroLorWithCategoryId>
                // Sorted with GarroLorNameComparator before posting.
                airHornsWithCategory.setValue(t.sortedWith(GarroLorNameComparator()))
            }
        }
        val onError = CategoryItemsErrorConsumer.instance
        val disposable = observeOn.subscribe(onNext, onError)
        disposable.addTo(this)
    }

    fun loadSeenCategoryIds() {
        val observable = appRepository.getCategories()
        val subscribeOn = observable
            .subscribeOn(Schedulers.io())
        val observeOn = subscribeOn
            .observeOn(AndroidSchedulers.mainThread())
        val onNext = object : Consumer<Any> {
            override fun accept(t: Any) {
                t as List<String>
                seenCategoryIds.setValue(t)
            }
        }
        val onError = SeenCategoryIdsErrorConsumer.instance
        val disposable = observeOn.subscribe(onNext, onError)
        disposable.addTo(this)
    }

    fun loadAirHornsByCategory(categoryId: Int) {
        val observable = appRepository.getCategoryItemsFlow(categoryId)
        val subscribeOn = observable
            .subscribeOn(Schedulers.io())
        val observeOn = subscribeOn
            .observeOn(AndroidSchedulers.mainThread())
        val onNext = object : Consumer<Any> {
            override fun accept(t: Any) {
                t as List<GarroLorWithCategoryId>
                airHornsByCategory.setValue(t)
            }
        }
        val onError = CategoryAirHornsErrorConsumer.instance
        val disposable = observeOn.subscribe(onNext, onError)
        disposable.addTo(this)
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
    fun setFavorite(isFavorite: Boolean, favorite: GarroLorWithCategoryId) {
        val airHorns = java.util.ArrayList<GarroLorWithCategoryId>()
        val observable = appRepository.getFavoriteHorns()
        val subscribeOn = observable.subscribeOn(Schedulers.io())
        val observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread())
        val onNext = Consumer<Any> { items ->
            items as List<GarroLorWithCategoryId>
            if (!isFavorite) {
                airHorns.addAll(items)
                // Every stored entry of this sound goes, by its id as the player's heart reads it.
                airHorns.removeAll { it.garroLor.id == favorite.garroLor.id }
                appRepository.saveFavoriteHorns(airHorns)
            } else {
                airHorns.addAll(items)
                airHorns.add(favorite)
                appRepository.saveFavoriteHorns(airHorns)
            }
        }
        val disposable = observeOn.subscribe(onNext, FavoriteToggleErrorConsumer.instance)
        disposable.addTo(this)
    }

    /**
     * The new item is saved on the calling thread before the reload is scheduled, so loadAirHorns
     * runs after it is stored.
     */
    fun addGarroLor(garroLor: GarroLor, categoryId: Int) {
        val cache = java.util.ArrayList<GarroLor>()
        cache.addAll(appRepository.getUnlockedHorns())
        cache.add(garroLor)
        appRepository.saveUnlockedHorns(cache)

        val observable = Observable.just(Unit)
        val subscribeOn = observable.subscribeOn(Schedulers.io())
        val observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread())
        val onNext = Consumer<Any> {
            loadAirHorns(categoryId)
        }
        val onError = AddGarroLorErrorConsumer.instance
        val disposable = observeOn.subscribe(onNext, onError)
        disposable.addTo(this)
    }

    fun resetCountdown() {
        playbackState.value = 0
    }

    /** The gift's locked sounds: the first locked one of every category but the hidden 8. */
    fun getUnlocked() {
        loadAirHornsByCategory(8)
    }

    /** The related categories of the player: all but categoryId and the hidden 8. */
    fun loadAirHornsFilterOutById(categoryId: Int) {
        val disposable = appRepository.getCategoriesFlow()
            .map { list -> list.filter { it.categoryId != categoryId } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FilterOutCategoryConsumer(this), DefaultErrorConsumer.instance)
        disposable.addTo(this)
    }

    /** The quick sound's default sound, into selectedGarroLor. */
    fun setDefaultGarroLor() {
        val disposable = appRepository.getDefaultHorn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SelectedGarroLorConsumer<Any>(this), DefaultErrorConsumer.instance)
        disposable.addTo(this)
    }

    /**
     * The gift: the rewarded-interstitial ad first, as on the category screen; its reward unlocks
     * the sound and opens the player.
     */
    fun playSound(activity: Activity, garroLor: GarroLor, categoryId: Int = 0) {
        AdUtils.showRewardInterstitial(activity, EmptyRunnable.INSTANCE, object : RewardAds.AdResultListener() {
            override fun onSuccess(helpers: AppHelpers?) = openPlayer(activity, garroLor, categoryId)

            override fun onError(error: String) {
                Toast.makeText(activity, R.string.error_message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Opens the player on a sound; a locked one (a gift or reward) is kept unlocked first and
     * played with isRewardAdded.
     */
    fun openPlayer(activity: Activity, garroLor: GarroLor, categoryId: Int = 0) {
        val isRewardAdded = garroLor.isLock
        if (isRewardAdded) {
            addGarroLor(garroLor.copy(isLock = false), categoryId)
        }
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
            R.id.playSoundFragment,
            PlaySoundFragmentArgs(garroLor, categoryId, isRewardAdded).toBundle()
        )
    }

    /**
     * Custom error consumer that prints the stack trace.
     *
     * @param T The type of item expected by the consumer.
     */
    class DefaultErrorConsumer<T>: Consumer<Any> {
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
    class CategoriesErrorConsumer<T>: Consumer<Any> {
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
    class CategoryItemsErrorConsumer<T>: Consumer<Any> {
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
     * Custom error consumer that prints the stack trace for seen category ids.
     */
    class SeenCategoryIdsErrorConsumer<T>: Consumer<Any> {
        override fun accept(item: Any) {
            item as Throwable
            item.printStackTrace()
        }

        companion object {
            @JvmField
            val instance = SeenCategoryIdsErrorConsumer<kotlin.Any?>()
        }
    }
    /**
     * Custom error consumer that prints the stack trace for category air horns.
     */
    class CategoryAirHornsErrorConsumer<T>: Consumer<Any> {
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
    class FavoriteToggleErrorConsumer<T>: Consumer<Any> {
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
    class AddGarroLorErrorConsumer<T>: Consumer<Any> {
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
