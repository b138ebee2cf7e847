// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each ad adapter after initialization, by adapter class name. */
public interface InitializationStatus {
    Map<String, Boolean> getAdapterStatusMap();
}
