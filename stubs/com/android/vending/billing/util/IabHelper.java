// Stand-in for the in-app billing v3 helper (not Google's helper, no store behind it): billing is
// available but unpaid; nothing is owned and no purchase succeeds unless a test sets it with
// setOwned or setNextPurchaseSucceeds. It takes no key and checks none. Answers are posted to the
// main looper.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IabHelper {

    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;

    /**
     * Every SKU has this price, written as the store writes it: amount, then currency.
     */
    private static final String PRICE = "1,99 USD";

    private static final List<String> ownedSkus = new ArrayList<String>();
    private static boolean nextPurchaseSucceeds = false;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public IabHelper(Context context, String base64PublicKey) {
    }

    /**
     * Test hook: the SKUs the store reports as owned from now on.
     */
    public static void setOwned(String... skus) {
        ownedSkus.clear();
        ownedSkus.addAll(Arrays.asList(skus));
    }

    /**
     * Test hook: whether the next purchase flow is paid; a paid SKU becomes owned.
     */
    public static void setNextPurchaseSucceeds(boolean succeeds) {
        nextPurchaseSucceeds = succeeds;
    }

    /**
     * No call here checks that setup has finished or that no other async call is running; Google's
     * helper throws IllegalStateException in both cases.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener) {
        final Inventory inventory = new Inventory();
        if (querySkuDetails) {
            for (String sku : moreSkus) {
                inventory.addSkuDetails(new SkuDetails(sku, PRICE, sku));
            }
        }
        for (String sku : ownedSkus) {
            inventory.addOwnedSku(sku);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode, final OnIabPurchaseFinishedListener listener) {
        final boolean paid = nextPurchaseSucceeds;
        nextPurchaseSucceeds = false;
        if (paid && !ownedSkus.contains(sku)) {
            ownedSkus.add(sku);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onIabPurchaseFinished(new IabResult(RESULT_OK, "Success"), new Purchase(sku));
                } else {
                    listener.onIabPurchaseFinished(new IabResult(RESULT_USER_CANCELED, "User canceled."), null);
                }
            }
        });
    }

    /**
     * No store screen is started, so no activity result belongs to this helper.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        ownedSkus.remove(purchase.getSku());
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConsumeFinished(purchase, new IabResult(RESULT_OK, "Successful consume of sku " + purchase.getSku()));
                }
            });
        }
    }

    public void dispose() {
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
