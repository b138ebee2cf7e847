package app.service

import com.garrolor.funny.prank.sounds.data.model.ApiResponse
import com.garrolor.funny.prank.sounds.data.model.TrendingItem
import com.veltelix.notification.NotificationConfig
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * The sound-data host (DataHost.baseUrl): the categories with their sounds, the trending lists and
 * the notification schedule, as JSON files.
 */
interface AirHornService {
    @GET("categories.json")
    fun getData(): Observable<ApiResponse>

    @GET("trending.json")
    fun getTrending(): Observable<TrendingItem>

    @GET("notification_config.json")
    fun getNotificationConfig(): Observable<NotificationConfig>
}
