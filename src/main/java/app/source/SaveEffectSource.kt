package app.source

import android.content.Context
import android.os.Environment
import app.loader.EffectRepositoryImpl
import app.loader.EffectsLoaderCallable
import com.garrolor.funny.prank.sounds.data.model.Effect
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.data.model.GarroLorEffect
import com.google.gson.Gson
import analytics2.CommonUtils.getTempEffectPath
import java.io.File
import java.util.concurrent.Callable

/**
 * Saves the rendered effect (tempEffect) as "<fileName>.mp3" in the Music folder and appends it, as a
 * created sound with the effect's picture, to the list in "pref_effects".
 */
class SaveEffectSource(
    private val repository: EffectRepositoryImpl,
    private val fileName: String,
    private val effect: Effect,
) : Callable<Unit> {
    override fun call() {
        val context = repository.context
        val createAt = System.currentTimeMillis()
        val target = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "$fileName.mp3")
        File(getTempEffectPath(context)).copyTo(target, overwrite = true)
        val created = EffectsLoaderCallable(repository).call() +
            GarroLorEffect(GarroLor(id = createAt.toString(), name = fileName, imageUrl = effect.src, soundUrl = target.path), createAt)
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit().putString("pref_effects", Gson().toJson(created)).apply()
    }
}
