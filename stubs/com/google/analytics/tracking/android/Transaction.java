// Stand-in for Google Analytics v2 (not the real library): the members the game calls; a
// transaction holds nothing and is never sent.
package com.google.analytics.tracking.android;

public class Transaction {

    public void addItem(Item item) {
    }

    public static final class Builder {

        public Builder(String transactionId, long totalCostInMicros) {
        }

        public Builder setCurrencyCode(String currencyCode) {
            return this;
        }

        public Transaction build() {
            return new Transaction();
        }
    }

    public static final class Item {

        public static final class Builder {

            public Builder(String sku, String name, long priceInMicros, long quantity) {
            }

            public Item build() {
                return new Item();
            }
        }
    }
}
