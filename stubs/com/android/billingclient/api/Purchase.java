package com.android.billingclient.api;

import java.util.List;

/**
 * Billing stand-in: a purchase of one product, known by its token until it is consumed.
 */
public final class Purchase {
    private final String sku;
    private final String purchaseToken;

    /**
     * Takes its fields directly; the library's Purchase parses purchase JSON.
     */
    public Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** The result of a purchases query; the list is null when the query failed. */
    public static final class a_2 {
        public final c.a.a.a.e b;
        public final List<Purchase> a;

        public a_2(c.a.a.a.e result, List<Purchase> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}
