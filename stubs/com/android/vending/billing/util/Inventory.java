// Stand-in for the in-app billing v3 helper (not Google's helper): the store's answer to an
// inventory query.
package com.android.vending.billing.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {

    private final Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();
    private final List<String> ownedSkus = new ArrayList<String>();

    Inventory() {
    }

    public Map<String, SkuDetails> getAllSkuDetails() {
        return skuDetails;
    }

    public List<String> getAllOwnedSkus() {
        return ownedSkus;
    }

    void addSkuDetails(SkuDetails details) {
        skuDetails.put(details.getSku(), details);
    }

    void addOwnedSku(String sku) {
        ownedSkus.add(sku);
    }
}
