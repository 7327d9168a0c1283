/*
 * Runs a single in-app purchase as a short-lived activity. The caller supplies a purchase id, a
 * SKU, a consumable flag and the string the billing helper is built with, all as intent extras. A
 * successful helper setup launches the purchase flow, and the store's reply comes back through
 * onActivityResult to the helper, which then calls onIabPurchaseFinished. Only a successful
 * purchase of the requested SKU ends with RESULT_OK carrying the purchase id; every other path
 * finishes with RESULT_CANCELED. The helper is disposed in onDestroy.
 */
package com.zalnolix.mheater.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

public class PurchaseActivity extends Activity implements IabHelper.OnIabSetupFinishedListener,
        IabHelper.OnIabPurchaseFinishedListener {

    /**
     * Request code handed to launchPurchaseFlow and returned with the store's activity result.
     */
    private static final int REQUEST_CODE = 123;
    private IabHelper billingHelper;
    private String purchaseId;
    private PurchaseDetails purchaseDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelled is the default, so finishing early or backing out of the store flow reports no
        // purchase.
        setResult(RESULT_CANCELED);

        purchaseId = getIntent().getStringExtra("purchaseId");
        purchaseDetails = new PurchaseDetails(getIntent().getStringExtra("SKU"),
                getIntent().getBooleanExtra("isConsumable", false));
        String purchaseString = getIntent().getStringExtra("purchaseString");

        // A missing purchase id or billing string ends the activity at once with the default
        // cancelled result.
        if(purchaseId == null || purchaseDetails == null || purchaseString == null) {
            finish();
            return;
        }

        billingHelper = new IabHelper(this, purchaseString);
        billingHelper.startSetup(this);
    }

    protected void dealWithIabSetupSuccess() {
        purchaseItem(purchaseDetails.getSKU());
    }

    protected void dealWithIabSetupFailure(IabResult result) {
        Toast.makeText(this, result.getMessage(),Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (result.isSuccess()) {
            Log.d(this.getClass().getName(), "In-app Billing set up" + result);
            dealWithIabSetupSuccess();

        } else {
            Log.d(this.getClass().getName(), "Problem setting up In-app Billing: " + result);
            dealWithIabSetupFailure(result);
        }
    }

    protected void purchaseItem(String SKU) {
        billingHelper.launchPurchaseFlow(this, SKU, REQUEST_CODE, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the helper never sees the store's reply, and
        // onIabPurchaseFinished is not called.
        billingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        if (result.isFailure()) {
            dealWithPurchaseFailed(result);

        } else if (purchaseDetails.getSKU().equals(info.getSku())) {
            dealWithPurchaseSuccess(result, info);
        }
        finish();
    }

    protected void dealWithPurchaseFailed(IabResult result) {
        Log.d(this.getClass().getName(), "Error purchasing: " + result);
        setResult(RESULT_CANCELED);
        finish();
    }

    protected void dealWithPurchaseSuccess(IabResult result, Purchase info) {
        Log.d(this.getClass().getName(), "Item purchased: " + result);
        if (purchaseDetails.isConsumable()) {
            // Consumption runs in the background with no listener, so its outcome is not reported,
            // and the OK result is set whatever it turns out to be.
            billingHelper.consumeAsync(info, null);
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("purchaseId", purchaseId);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        disposeBillingHelper();
        super.onDestroy();
    }

    private void disposeBillingHelper() {
        if (billingHelper != null) {
            billingHelper.dispose();
        }
        billingHelper = null;
    }

}
