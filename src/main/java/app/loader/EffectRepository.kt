package app.loader

import com.garrolor.funny.prank.sounds.data.model.GarroLorEffect
import com.garrolor.funny.prank.sounds.data.model.Effect
import io.reactivex.rxjava3.core.Observable

interface EffectRepository {
    fun loadEffects(): Observable<List<GarroLorEffect>>
    /**
     * Unit carries no data. An emission only signals that the save finished.
     */
    fun saveEffect(fileName: String, effect: Effect): Observable<Unit>
}
