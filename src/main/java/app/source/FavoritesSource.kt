package app.source

import app.loader.AppRepository
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import java.util.concurrent.Callable

/** The stored favourite sounds, read when the stream is subscribed. */
class FavoritesSource(private val repository: AppRepository) : Callable<List<GarroLorWithCategoryId>> {
    override fun call(): List<GarroLorWithCategoryId> = repository.getFavoriteHorns().blockingFirst()
}
