package com.zalnolix.mheater.billing;

import java.util.HashMap;

/**
 * ISO 4217 codes for the currency symbols the store writes after a price, e.g. "руб." in
 * "59,00 руб.".
 */
public class CurrencyStorage {

    private static final HashMap<String, String> currencies = new HashMap<String, String>();

    static {
        // Keys must match exactly, trailing dot included; a symbol with extra spaces is returned
        // unchanged.
        currencies.put("руб.", "RUB");
        currencies.put("$", "USD");
        currencies.put("€", "EUR");
        currencies.put("£", "GBP");
    }

    /**
     * A symbol not listed is returned as it is, which covers prices already written with their
     * code, e.g. "1,99 USD".
     */
    public static String getCurrencyBySymbol(String symbol) {
        // A null symbol finds no entry and is returned as null.
        String currency = currencies.get(symbol);
        return currency != null ? currency : symbol;
    }
}
