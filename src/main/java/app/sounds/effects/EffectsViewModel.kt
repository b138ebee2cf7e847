/*
 * Loads the default effects and saves files with an effect applied, running the work on the RxJava
 * io scheduler. Results are delivered on the main thread, which LiveData's value setter requires.
 * Every subscription goes into disposables, and errors from both streams are printed by the shared
 * ErrorLogger instance.
 */
package app.sounds.effects

import androidx.lifecycle.MutableLiveData
import app.loader.EffectRepository
import app.ui2.RepositoryViewModel
import com.garrolor.funny.prank.sounds.data.model.GarroLorEffect
import com.garrolor.funny.prank.sounds.data.model.Effect
import com.garrolor.funny.prank.sounds.data.model.EffectSelector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import livedata.SingleLiveEvent
import utils.defaultEffects

class EffectsViewModel(
    val voiceRepository: EffectRepository,
) : RepositoryViewModel() {
    val selectors = MutableLiveData<List<EffectSelector>>()
    val garroLorEffects = MutableLiveData<List<GarroLorEffect>>()
    val saveResult = SingleLiveEvent<Boolean>()
    val loadingState = MutableLiveData<Unit>()

    /**
     * The default effects are loaded once at construction and reach selectors through
     * EffectSelectorConsumer.
     */
    init {
        Single.fromCallable { defaultEffects() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EffectSelectorConsumer<Any>(this), ErrorLogger.instance)
            .let { disposables.add(it) }
    }

    /**
     * saveResult becomes true only after the repository save succeeds; a failure is just printed,
     * so observers receive no false value.
     */
    fun convertVoice(fileName: String, effect: Effect) {
        voiceRepository.saveEffect(fileName, effect)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Unit> { saveResult.value = true }, ErrorLogger.instance)
            .let { disposables.add(it) }
    }

    /**
     * Casts whatever it receives to Throwable, so it belongs only in error slots.
     */
    class ErrorLogger<T : Any> : Consumer<Any> {
        override fun accept(result: Any) {
            (result as Throwable).printStackTrace()
        }

        companion object {
            val instance = ErrorLogger<Any>()
        }
    }
}
