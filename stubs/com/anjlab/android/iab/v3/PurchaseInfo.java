package com.anjlab.android.iab.v3;

/** A stand-in for the anjlab billing library's purchase record: the product bought. */
public class PurchaseInfo {
    public final String productId;

    public PurchaseInfo(String productId) {
        this.productId = productId;
    }
}
