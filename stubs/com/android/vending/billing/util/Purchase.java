// Stand-in for the in-app billing v3 helper (not Google's helper): a paid purchase of one SKU.
package com.android.vending.billing.util;

public class Purchase {

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
