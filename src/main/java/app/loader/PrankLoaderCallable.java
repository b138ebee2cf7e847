/*
 * Builds the main screen list. It holds one item per Option and, if remote config supplies any
 * recommended apps, one randomly picked app item after them. The kind chosen at construction
 * selects the branch, and the owner is stored but not read here.
 */
package app.loader;

import com.garrolor.funny.prank.sounds.data.model.Option;
import com.veltelix.ads.ads.veltelix.NativeApp;

import com.google.gson.Gson;
import app.remoteconfig.ConfigFacade;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Kind 0 builds the main item list for a MainItemSourceImpl owner; no other kind is made.
 */
public final class PrankLoaderCallable implements Callable<List<MainItem>> {
    public final int kind;
    public final Object owner;

    public PrankLoaderCallable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final List<MainItem> call() {
        switch (kind) {
            case 0: {
                ArrayList<MainItem> items = new ArrayList<>();
                Iterator<Option> iterator = Arrays.asList(Option.values()).iterator();
                while (iterator.hasNext()) {
                    Option option = iterator.next();
                    // One option item per Option, in declaration order, always comes first.
                    items.add(new MainItem(null, option));
                }
                // The "recommendations" config value is expected to be a JSON array of NativeApp
                // objects.
                String string = new ConfigFacade().getString("recommendations");
                List<NativeApp> appList;
                // An empty config string skips parsing and yields no app item.
                if (string.length() == 0) {
                    appList = Collections.emptyList();
                } else {
                    try {
                        NativeApp[] apps = new Gson().fromJson(string, NativeApp[].class);
                        appList = Arrays.asList(apps);
                    } catch (Exception e) {
                        appList = Collections.emptyList();
                    }
                }
                // At most one randomly chosen app is appended, last, as an app item.
                if (!appList.isEmpty()) {
                    // For example, with five Option constants and three parsed apps, the result
                    // has six items: five option items, then one of the three apps chosen at
                    // random.
                    NativeApp app = CollectionsKt.random(appList, Random.Default);
                    items.add(new MainItem(app, null));
                }
                return items;
            }
            default: {
                // Any kind other than 0 returns null instead of a list.
                return null;
            }
        }
    }
}
