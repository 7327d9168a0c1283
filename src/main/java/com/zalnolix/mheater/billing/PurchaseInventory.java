/*
 * Base class for store inventory queries. getInventory builds a billing helper and starts setup. A
 * successful setup triggers an asynchronous query for the given SKUs, and a successful query hands
 * the inventory to the subclass's processResult. A failure at either step is only logged, so
 * processResult is not called.
 */
package com.zalnolix.mheater.billing;

import android.content.Context;
import android.util.Log;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;

import java.util.List;

public abstract class PurchaseInventory implements IabHelper.OnIabSetupFinishedListener,
        IabHelper.QueryInventoryFinishedListener {

    private final Context context;
    private IabHelper billingHelper;
    private List<String> SKUs;

    public PurchaseInventory(Context context) {
        this.context = context;
    }

    public void getInventory(List<String> SKUs, String purchaseString) {
        this.SKUs = SKUs;
        billingHelper = new IabHelper(context, purchaseString);
        billingHelper.startSetup(this);
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (result.isSuccess()) {
            // Passing true asks for SKU details as well as ownership, which is what gives
            // subclasses their prices and titles.
            billingHelper.queryInventoryAsync(true, SKUs, this);
        } else {
            Log.d(this.getClass().getName(), "Problem setting up In-app Billing: " + result);
        }
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        if (result.isSuccess()) {
            processResult(inv);
        } else {
            Log.d(this.getClass().getName(), "Problem getting inventory: " + result);
        }
    }

    protected abstract void processResult(Inventory inv);
}
