/*
 * Static registry of purchasable tables keyed by purchase id, with helpers that translate between
 * ids and SKUs and report completed purchases to Google Analytics. Prices and names are read from
 * Statistics, where the inventory update stores them, so onPurchaseCompleted needs that update to
 * have stored a price for the SKU. A static flag records whether the update has run.
 */
package com.zalnolix.mheater.billing;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseStorage {

    private static final String FULL_VERSION = "fullVersion";
    /**
     * None of the registered items is consumable, and since HashMap iteration order is
     * unspecified, SKU lists and id lookups follow no fixed order.
     */
    private static final HashMap<String, PurchaseDetails> purchaseDetails = new HashMap<String, PurchaseDetails>();
    private static boolean arePricesUpdated = false;

    static {
        purchaseDetails.put("europeanTable", new PurchaseDetails("pid_table_european", false) );
        purchaseDetails.put("dessertTable", new PurchaseDetails("pid_table_dessert", false) );
        purchaseDetails.put("christmasTable", new PurchaseDetails("pid_christmas_table", false) );
        purchaseDetails.put("springTable", new PurchaseDetails("pid_spring_table", false) );
        purchaseDetails.put("birthdayTable", new PurchaseDetails("pid_bithday_table", false) );
    }

    public static PurchaseDetails getDetails(String purchaseId){
        return purchaseDetails.get(purchaseId);
    }

    /**
     * Linear scan that returns the first id whose SKU matches, or null when none does.
     */
    public static String getIDbySKU(String SKU){
        String id = null;
        for(String key : purchaseDetails.keySet()){
            if(purchaseDetails.get(key).getSKU().equals(SKU)){
                id = key;
                break;
            }
        }
        return id;
    }

    public static List<String> getSKUs(){
        List<String> SKUs = new ArrayList<String>();
        for(PurchaseDetails details : purchaseDetails.values()){
            SKUs.add(details.getSKU());
        }
        return SKUs;
    }

    public static boolean arePricesUpdated() {
        return arePricesUpdated;
    }

    public static void setPricesUpdated(boolean arePricesUpdated) {
        PurchaseStorage.arePricesUpdated = arePricesUpdated;
    }

    /**
     * Builds the string passed to the billing helper from three string resources, reversing the
     * third one before joining.
     */
    public static String getPurchaseString(){
        return App.getRes().getString(R.string.NIF) +
                App.getRes().getString(R.string.NAF) +
                new StringBuffer(App.getRes().getString(R.string.NUF)).reverse();
    }

    private static float getPrice(String purchaseId) {
        String SKU = getDetails(purchaseId).getSKU();
        // Splits on a dot, comma or whitespace and rejoins the first two parts with a dot; for
        // example "1,99 $" yields the parts 1, 99 and $, which gives 1.99.
        String[] priceSplit = Statistics.getInstance().getPurchasePrice(SKU).split("\\.|,|\\s");
        return Float.parseFloat(priceSplit[0]+"."+priceSplit[1]);
    }

    private static String getSymbol(String SKU) {
        // Takes the second whitespace-separated token; for "1,99 $" this is "$", which
        // CurrencyStorage turns into a currency code.
        return Statistics.getInstance().getPurchasePrice(SKU).split("\\s")[1].toString();
    }

    public static void onPurchaseCompleted(String purchaseId, String scene) {
        String SKU = getDetails(purchaseId).getSKU();
        String name = Statistics.getInstance().getPurchaseName(SKU);
        float price = getPrice(purchaseId);
        String currency = CurrencyStorage.getCurrencyBySymbol(getSymbol(SKU));
        // The transaction id is the SKU and the scene joined by a single space.
        String transaction = SKU + " " + scene;

        // Amounts are given in millionths of the currency unit, so a price of 1.99 becomes roughly
        // 1990000.
        Transaction myTrans = new Transaction.Builder(transaction, (long)(price * 1000000))
                .setCurrencyCode(currency)
                .build();

        myTrans.addItem(new Transaction.Item.Builder(SKU, name,
                (long)(price * 1000000), 1L)
                .build());
        Tracker myTracker = EasyTracker.getTracker();
        myTracker.sendTransaction(myTrans);
    }

    public static void onFullVersionPurchaseCompleted(){
        // A fixed amount of 50 units in millionths, with no currency code set.
        Transaction myTrans = new Transaction.Builder(FULL_VERSION, 50000000L)
                .build();

        myTrans.addItem(new Transaction.Item.Builder(FULL_VERSION, FULL_VERSION,
                50000000L, 1L)
                .build());
        Tracker myTracker = EasyTracker.getTracker();
        myTracker.sendTransaction(myTrans);
    }

}
