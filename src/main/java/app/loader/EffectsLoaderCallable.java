package app.loader;

import android.content.Context;

import collections.EmptyList;
import json.JsonMapper;
import garrolor.media.GarroLorEffectListToken;
import runtime.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

public final class EffectsLoaderCallable implements Callable {
    public final EffectRepositoryImpl owner;

    public EffectsLoaderCallable(EffectRepositoryImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        EffectRepositoryImpl repository = owner;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Context context = repository.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is private mode. The value is null when the key was never written.
        String json = context.getSharedPreferences("app_pref", 0).getString("pref_effects", null);
        Type type = new GarroLorEffectListToken().type;
        List effects = (List) new JsonMapper().fromJsonType(json, type);
        // A null parse result becomes an empty list, so callers never receive null.
        return effects == null ? EmptyList.INSTANCE : effects;
    }
}
