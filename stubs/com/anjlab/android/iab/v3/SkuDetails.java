package com.anjlab.android.iab.v3;

/** A stand-in for the anjlab billing library's product details: the product id and its price text. */
public class SkuDetails {
    public final String productId;
    public final String priceText;

    public SkuDetails(String productId, String priceText) {
        this.productId = productId;
        this.priceText = priceText;
    }
}
