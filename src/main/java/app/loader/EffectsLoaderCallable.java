/*
 * Loads the saved effect list from the private "app_pref" preferences as Gson JSON, giving an
 * empty list when nothing is stored.
 */
package app.loader;

import android.content.Context;

import com.garrolor.funny.prank.sounds.data.model.GarroLorEffect;

import com.google.gson.Gson;
import garrolor.media.GarroLorEffectListToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EffectsLoaderCallable implements Callable<List<GarroLorEffect>> {
    public final EffectRepositoryImpl owner;

    public EffectsLoaderCallable(EffectRepositoryImpl owner) {
        this.owner = owner;
    }

    @Override
    public final List<GarroLorEffect> call() {
        Context context = owner.getContext();
        // The value is null when the key was never written.
        String json = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getString("pref_effects", null);
        Type type = new GarroLorEffectListToken().getType();
        // The type token keeps the generic element type; a null string makes Gson return null.
        List<GarroLorEffect> effects = new Gson().fromJson(json, type);
        // An empty list is returned instead of null.
        return effects == null ? Collections.emptyList() : effects;
    }
}
