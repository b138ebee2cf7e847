package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A stand-in for the anjlab in-app billing library's BillingProcessor (the real one needs the Play
 * Store on a device). It connects at once and answers as a store where nothing was bought: product
 * details come from the app's catalogue (string-array "billing_catalog", items
 * "productId|price text"), a purchase flow is started but stays pending, and a product is owned
 * only after completePurchase, which nothing in the app calls (a test plays the store).
 */
public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    private final Context context;
    private final IBillingHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> pending = new HashSet<>();
    private final Set<String> owned = new HashSet<>();
    private boolean initialized;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    public void initialize() {
        mainHandler.post(() -> {
            initialized = true;
            if (handler != null) handler.onBillingInitialized();
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPurchased(String productId) {
        return owned.contains(productId);
    }

    public void getPurchaseListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        mainHandler.post(() -> {
            List<SkuDetails> found = new ArrayList<>();
            for (String item : catalogue()) {
                String[] parts = item.split("\\|", 2);
                if (parts.length == 2 && parts[0].equals(productId)) {
                    found.add(new SkuDetails(parts[0], parts[1]));
                }
            }
            if (listener == null) return;
            if (found.isEmpty()) {
                listener.onSkuDetailsError("No product details for " + productId);
            } else {
                listener.onSkuDetailsResponse(found);
            }
        });
    }

    /** Starts the store's purchase flow; no store answers here, so the purchase stays pending. */
    public boolean purchase(Activity activity, String productId) {
        if (!initialized || productId == null || productId.isEmpty()) return false;
        pending.add(productId);
        return true;
    }

    /**
     * The store's side of a pending purchase: only a caller playing the store (a test) completes
     * one. The product becomes owned and the handler hears of it, as from the real store.
     */
    public void completePurchase(String productId) {
        if (!pending.remove(productId)) return;
        owned.add(productId);
        if (handler != null) handler.onProductPurchased(productId, new PurchaseInfo(productId));
    }

    private String[] catalogue() {
        Resources res = context.getResources();
        int id = res.getIdentifier("billing_catalog", "array", context.getPackageName());
        return id == 0 ? new String[0] : res.getStringArray(id);
    }
}
