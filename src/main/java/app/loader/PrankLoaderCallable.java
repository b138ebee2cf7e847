package app.loader;

import com.garrolor.funny.prank.sounds.data.model.Option;
import com.veltelix.ads.ads.veltelix.NativeApp;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.EmptyList;
import holders.LazyValue;
import json.JsonMapper;
import lazy.LazyKt;
import metrics.MetricsRecorder;
import random.RandomSource;
import app.remoteconfig.ConfigStore;
import app.remoteconfig.ConfigStoreFactory;
import app.remoteconfig.RemoteConfigSourceFactory;
import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Kind 0 builds the main item list for a MainItemSourceImpl owner. Any other kind treats the owner
 * as a MetricsRecorder and records one sample.
 */
public final class PrankLoaderCallable implements Callable {
    public final int kind;
    public final Object owner;

    public PrankLoaderCallable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((MainItemSourceImpl) owner, "this$0");
                ArrayList items = new ArrayList<>();
                Iterator iterator = ArrayUtils.asList(Option.values()).iterator();
                while (iterator.hasNext()) {
                    Option option = (Option) iterator.next();
                    // One type-1 item per Option, in declaration order, always comes first.
                    items.add(new MainItem(null, option, 1));
                }
                LazyKt.lazy(RemoteConfigSourceFactory.INSTANCE);
                String string = ((ConfigStore) ((LazyValue) LazyKt.lazy(ConfigStoreFactory.INSTANCE)).getValue()).getString("recommendations");
                List appList;
                // An empty config value or unparseable JSON leaves the list with no app item.
                if (string.length() == 0) {
                    appList = EmptyList.INSTANCE;
                } else {
                    try {
                        NativeApp[] apps = new JsonMapper().fromJson(string, NativeApp[].class);
                        Intrinsics.checkNotNullExpressionValue(apps, "data");
                        appList = ArrayUtils.asList(apps);
                    } catch (Exception e) {
                        appList = EmptyList.INSTANCE;
                    }
                }
                // At most one randomly chosen app is appended, last, as a type-2 item.
                if (!appList.isEmpty()) {
                    RandomSource.DefaultSource rng = RandomSource.defaultRandom;
                    NativeApp app = (NativeApp) CollectionUtils.random(appList);
                    items.add(new MainItem(app, null, 2));
                }
                return items;
            }
            default: {
                MetricsRecorder recorder = (MetricsRecorder) owner;
                // Locking the recorder keeps concurrent samples from interleaving. This branch
                // always returns null.
                synchronized (recorder) {
                    recorder.storeProvider.get().record(System.currentTimeMillis(), recorder.timeProvider.get().getTime());
                    return null;
                }
            }
        }
    }
}
