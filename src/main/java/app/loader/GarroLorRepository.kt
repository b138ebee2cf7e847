/*
 * Serves horn data, trending lists and notification config from garroLorService, and keeps user
 * state such as unlocked horns, favorites, chosen categories, sound-detail ids and flags in the
 * private app_pref preferences file, either as Gson JSON or as booleans. Catalogue data starts at
 * getData and goes through RxJava map steps. getCategoryItems chains CategoryItemsLookup and then
 * HornListMerger, which clears lock and new flags from the stored unlocked ids, the stored
 * sound-detail ids and the premium flag. Writes go through the androidx edit extension.
 */
package app.loader

import android.content.Context
import androidx.core.content.edit
import app.service.AirHornService
import app.source.FavoritesSource
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import com.garrolor.funny.prank.sounds.data.model.ApiResponse
import com.garrolor.funny.prank.sounds.data.model.Category
import com.garrolor.funny.prank.sounds.data.model.TrendingItem
import com.veltelix.notification.NotificationConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Members not overridden here are forwarded to garroLorService through Kotlin delegation.
 */
class GarroLorRepository(private val garroLorService: AirHornService, private val context: Context) :
    AppRepository, AirHornService by garroLorService {

    /**
     * This is formatted once in init as day/month/four-digit year and used as a preference key.
     * isTodaySet and markTodayShown therefore address the day the repository was built, not the
     * day of each call.
     */
    private val todayDate: String

    init {
        val currentDate = Date(System.currentTimeMillis())
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        todayDate = simpleDateFormat.format(currentDate)
    }

    override fun getDataWithNotification(): Observable<Pair<ApiResponse, NotificationConfig>> {
        // combineLatest emits nothing until both sources have emitted. After that, it emits a new
        // pair whenever either source emits, matched with the other's latest value. An error from
        // either source ends the stream.
        return Observable.combineLatest(
            getData(),
            getNotificationConfig(),
            object : BiFunction<ApiResponse, NotificationConfig, Pair<ApiResponse, NotificationConfig>> {
                override fun apply(data: ApiResponse, config: NotificationConfig): Pair<ApiResponse, NotificationConfig> =
                    Pair(data, config)
            }
        )
    }

    override fun getTrending(): Observable<TrendingItem> {
        return garroLorService.getTrending()
    }

    /**
     * The week, month and today getters each map the same TrendingItem and differ only in which
     * list field they return.
     */
    override fun getWeekSounds(): Observable<List<GarroLor>> {
        return getTrending().map(object : Function<TrendingItem, List<GarroLor>> {
            override fun apply(trendingItem: TrendingItem): List<GarroLor> {
                return trendingItem.weekSounds
            }
        })
    }

    override fun getMonthSounds(): Observable<List<GarroLor>> {
        return getTrending().map(object : Function<TrendingItem, List<GarroLor>> {
            override fun apply(trendingItem: TrendingItem): List<GarroLor> {
                return trendingItem.monthSounds
            }
        })
    }

    override fun getTodaySounds(): Observable<List<GarroLor>> {
        return getTrending().map(object : Function<TrendingItem, List<GarroLor>> {
            override fun apply(trendingItem: TrendingItem): List<GarroLor> {
                return trendingItem.todaySounds
            }
        })
    }

    /**
     * Looks up a fixed horn id inside category 1. If the category or the id is absent, a
     * default-constructed GarroLor is returned instead of an error.
     */
    override fun getDefaultHorn(): Observable<GarroLor> {
        return getData().map(object : Function<ApiResponse, GarroLor> {
            override fun apply(apiResponse: ApiResponse): GarroLor {
                return apiResponse.categories.find { category ->
                    category.categoryId == 1
                }?.itemsCategory?.find { horn ->
                    horn.id == "6375a7dcc80827737f73c688"
                } ?: GarroLor()
            }
        })
    }

    /**
     * The three preference lists are read when this method is called, not on subscription, so
     * saves made between the two are not seen. Example: with stored unlocked id a and sound-detail
     * id b, item a comes out unlocked and item b no longer new.
     */
    override fun getCategoryItems(categoryId: Int): Observable<List<GarroLor>> {
        val result = mutableListOf<GarroLor>()
        val unlockedList = getUnlockedHorns()
        // A stored horn with a null id becomes an empty string, so idList holds only non-null
        // entries.
        val idList = unlockedList.map { it.id ?: "" }
        val soundDetailIds = getSoundDetails()
        return getData()
            .map(CategoryItemsLookup(categoryId))
            .map(HornListMerger(result, idList, this, soundDetailIds))
    }

    override fun getUnlockedHorns(): List<GarroLor> {
        val data =
            context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                .getString("air_horn_unlock", null)
        val type = object : TypeToken<List<GarroLor>>() {}.type
        // When the key was never written, the string is null and Gson returns null, which the
        // elvis turns into an empty list.
        return Gson().fromJson<List<GarroLor>>(data, type) ?: emptyList()
    }

    override fun getSelectedHorn(): GarroLor? {
        val json = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
            .getString("air_horn_key", null)
        // Returns null when nothing is stored under air_horn_key, because Gson gives null for a
        // null input.
        return Gson().fromJson(json, GarroLor::class.java)
    }

    /**
     * Holds the ids appended by addSoundDetail. getCategoryItems passes them to HornListMerger to
     * clear isNew.
     */
    fun getSoundDetails(): List<String> {
        val data =
            context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                .getString(
                    "key_sounds_detail",
                    null
                )
        val type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson<List<String>>(data, type) ?: emptyList()
    }

    /**
     * Read from the separate AppBillingHelper preferences file rather than app_pref. It stays
     * false until something writes it.
     */
    override fun isPremiumAccount(): Boolean =
        context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
            .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)

    /**
     * This flag and those set by setPickScreenShown and markFirstPlay are only ever set to true in
     * this class. Nothing here clears them.
     */
    override fun markRateDialogShown() {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit {
            putBoolean("rate_dialog_shown", true)
        }
    }

    override fun setPickScreenShown() {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit {
            putBoolean("pref_pick_screen", true)
        }
    }

    /**
     * Replaces the whole stored list, so callers must pass every unlocked horn, not just new ones.
     * getUnlockedHorns reads back exactly this JSON.
     */
    override fun saveUnlockedHorns(unlockedHorns: List<GarroLor>) {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit {
            putString(
                "air_horn_unlock", Gson().toJson(unlockedHorns)
            )
        }
    }

    /**
     * Written under the key that getFavoriteHorns reads, replacing any earlier list.
     */
    override fun saveFavoriteHorns(airHorns: List<GarroLorWithCategoryId>) {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit {
            putString(
                "air_horn_favorite_key", Gson().toJson(airHorns)
            )
        }
    }

    override fun getCategories(): Observable<List<String>> {
        val data =
            context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                .getString(
                    "category_key",
                    null
                )
        val type = object : TypeToken<List<String>>() {}.type
        // Observable.just captures the list read at call time. Resubscribing replays that snapshot
        // and does not read preferences again.
        return Observable.just(Gson().fromJson<List<String>>(data, type) ?: emptyList())
    }

    override fun saveCategories(categoryId: List<String>) {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit {
            putString(
                "category_key",
                Gson().toJson(categoryId)
            )
        }
    }

    override fun markFirstPlay() {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit {
            putBoolean("first_user_d0_play_sound", true)
        }
    }

    /**
     * Read-modify-write: the stored list is loaded, the id appended, and the whole list written
     * back. Repeated ids are kept, and the contains checks that use this list are unaffected by
     * them.
     */
    override fun addSoundDetail(soundId: String) {
        val newList = arrayListOf<String>()
        newList.addAll(getSoundDetails())
        newList.add(soundId)
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit {
            putString("key_sounds_detail", Gson().toJson(newList))
        }
    }

    override fun setVibrate(enabled: Boolean) {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit {
            putBoolean("vibrate_key", enabled)
        }
    }

    /**
     * Vibration counts as on until setVibrate(false) has been stored.
     */
    override fun isVibrateOn(): Boolean =
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
            .getBoolean("vibrate_key", true)

    /**
     * Stays false until markFirstPlay has run once.
     */
    override fun isFirstPlay(): Boolean =
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
            .getBoolean("first_user_d0_play_sound", false)

    /**
     * Each calendar day gets its own boolean entry in app_pref, and nothing in this class removes
     * entries for past days.
     */
    override fun isTodaySet(): Boolean {
        return context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
            .getBoolean(todayDate, false)
    }

    override fun markTodayShown() {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit {
            putBoolean(todayDate, true)
        }
    }

    override fun getNotificationConfig(): Observable<NotificationConfig> {
        return garroLorService.getNotificationConfig()
    }

    /**
     * getDataWithNotification, getDefaultHorn, getCategoryItems and getCategoriesFlow all start
     * from this source.
     */
    override fun getData(): Observable<ApiResponse> {
        return garroLorService.getData()
    }

    override fun getFavoritesFlow(): Observable<List<GarroLorWithCategoryId>> {
        // fromCallable defers the callable to subscription and runs it once per subscriber, unlike
        // the Observable.just getters that read at call time.
        return Observable.fromCallable(FavoritesSource(this))
    }

    override fun getCategoriesFlow(): Observable<List<Category>> {
        return getData().map(object : Function<ApiResponse, List<Category>> {
            override fun apply(apiResponse: ApiResponse): List<Category> {
                return apiResponse.categories
            }
        })
    }

    override fun getCategoryItemsFlow(categoryId: Int): Observable<List<GarroLorWithCategoryId>> {
        // Deferred in the same way, with the category id passed through to the callable.
        return Observable.fromCallable(CategoryHornsCallable(this, categoryId))
    }

    override fun getFavoriteHorns(): Observable<List<GarroLorWithCategoryId>> {
        val data =
            context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                .getString(
                    "air_horn_favorite_key",
                    null
                )
        val type = object : TypeToken<List<GarroLorWithCategoryId>>() {}.type
        // An absent key yields an empty list. Each entry pairs a horn with a category id.
        return Observable.just(Gson().fromJson<List<GarroLorWithCategoryId>>(data, type) ?: emptyList())
    }
}
