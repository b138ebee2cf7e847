/*
 * Backs EffectRepository with deferred RxJava sources. Each call wraps a callable that receives
 * this repository, so loading or saving runs only on subscription, once per subscriber, on
 * whatever scheduler the caller chooses.
 */
package app.loader

import android.content.Context
import app.source.SaveEffectSource
import com.garrolor.funny.prank.sounds.data.model.GarroLorEffect
import com.garrolor.funny.prank.sounds.data.model.Effect
import io.reactivex.rxjava3.core.Observable

class EffectRepositoryImpl(val context: Context) : EffectRepository {

    override fun loadEffects(): Observable<List<GarroLorEffect>> {
        return Observable.fromCallable(EffectsLoaderCallable(this))
    }

    override fun saveEffect(fileName: String, effect: Effect): Observable<Unit> {
        return Observable.fromCallable(SaveEffectSource(this, fileName, effect))
    }

}
