/*
 * Immutable pair of a store SKU and whether that purchase is consumed after buying, so it can be
 * bought again.
 */
package com.zalnolix.mheater.billing;

public class PurchaseDetails {

    private final String SKU;
    private final boolean isConsumable;

    public PurchaseDetails(String SKU, boolean isConsumable){
        this.SKU = SKU;
        this.isConsumable = isConsumable;
    }

    public String getSKU() {
        return SKU;
    }

    public boolean isConsumable() {
        return isConsumable;
    }

}
