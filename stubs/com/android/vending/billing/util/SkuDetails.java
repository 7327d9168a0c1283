// Stand-in for the in-app billing v3 helper (not Google's helper): the store listing of one SKU.
package com.android.vending.billing.util;

public class SkuDetails {

    private final String sku;
    private final String price;
    private final String title;

    SkuDetails(String sku, String price, String title) {
        this.sku = sku;
        this.price = price;
        this.title = title;
    }

    String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
