package com.android.billingclient.api;

/**
 * Billing stand-in: a product's details as the store answers them.
 */
public final class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    /** The price text. */
    public String a() {
        return price;
    }

    /** The product id. */
    public String b() {
        return sku;
    }
}
