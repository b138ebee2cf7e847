package app.loader

import app.service.AirHornService
import com.garrolor.funny.prank.sounds.data.model.Category
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import com.garrolor.funny.prank.sounds.data.model.ApiResponse
import com.garrolor.funny.prank.sounds.data.model.TrendingItem
import com.veltelix.notification.NotificationConfig
import io.reactivex.rxjava3.core.Observable

/**
 * The app's sound data (from AirHornService) and the user's state kept in preferences: unlocked,
 * favourite and seen sounds, seen categories, first play, vibration, premium.
 */
interface AppRepository : AirHornService {
    fun getDataWithNotification(): Observable<Pair<ApiResponse, NotificationConfig>>
    fun getWeekSounds(): Observable<List<GarroLor>>
    fun getMonthSounds(): Observable<List<GarroLor>>
    fun getTodaySounds(): Observable<List<GarroLor>>
    fun getDefaultHorn(): Observable<GarroLor>

    /** One category's sounds, with the unlocked and seen flags applied. */
    fun getCategoryItems(categoryId: Int): Observable<List<GarroLor>>
    fun getUnlockedHorns(): List<GarroLor>
    fun saveUnlockedHorns(unlockedHorns: List<GarroLor>)
    fun getSelectedHorn(): GarroLor?
    fun setPickScreenShown()
    fun getFavoriteHorns(): Observable<List<GarroLorWithCategoryId>>
    fun saveFavoriteHorns(airHorns: List<GarroLorWithCategoryId>)
    fun getFavoritesFlow(): Observable<List<GarroLorWithCategoryId>>

    /** The ids of the categories the user has opened. */
    fun getCategories(): Observable<List<String>>
    fun saveCategories(categoryId: List<String>)
    fun getCategoriesFlow(): Observable<List<Category>>

    /** The first locked sound of every category other than categoryId. */
    fun getCategoryItemsFlow(categoryId: Int): Observable<List<GarroLorWithCategoryId>>
    fun addSoundDetail(soundId: String)
    fun markFirstPlay()
    fun isFirstPlay(): Boolean
    fun setVibrate(enabled: Boolean)
    fun isVibrateOn(): Boolean
    fun isTodaySet(): Boolean
    fun markTodayShown()
    fun isPremiumAccount(): Boolean
    fun markRateDialogShown()
}
