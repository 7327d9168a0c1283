/*
 * Reconciles locally stored world purchases with the store's inventory. The constructor starts the
 * inherited setup-and-query chain at once. When results arrive, processResult copies each SKU's
 * price and title into Statistics, unlocks worlds that are owned but not yet recorded, and relocks
 * worlds recorded as purchased that the store no longer lists. It then raises the prices-updated
 * flag in PurchaseStorage.
 */
package com.zalnolix.mheater.billing;

import android.content.Context;

import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.SkuDetails;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.levels.LevelStorage;

import java.util.List;
import java.util.Map;

public class InventoryUpdate extends PurchaseInventory {

    public InventoryUpdate(Context context) {
        super(context);
        // Queries every SKU registered in PurchaseStorage; the answer arrives later through
        // processResult, not before the constructor returns.
        getInventory(PurchaseStorage.getSKUs(), PurchaseStorage.getPurchaseString());
    }

    @Override
    protected void processResult(Inventory inventory) {
        if (null != inventory) {
            Map<String, SkuDetails> skuDetails = inventory.getAllSkuDetails();
            List<String> ownedSKUs = inventory.getAllOwnedSkus();
            for (String SKU : skuDetails.keySet()) {
                Statistics.getInstance().setPurchasePrice(SKU, skuDetails.get(SKU).getPrice());
                Statistics.getInstance().setPurchaseName(SKU, skuDetails.get(SKU).getTitle());
                // Translates the store SKU to its purchase id and then to a world index, which
                // every following Statistics call uses.
                int worldId = LevelStorage.getWorldIndexById(PurchaseStorage.getIDbySKU(SKU));
                // A newly owned world gets its purchase and world flags set and only level 0
                // enabled; its later levels keep their current state.
                if (ownedSKUs.contains(SKU) && !Statistics.getInstance().isWorldPurchased(worldId)) {
                    Statistics.getInstance().setWorldPurchased(worldId, true);
                    Statistics.getInstance().setWorldEnabled(worldId, true);
                    Statistics.getInstance().setLevelEnabled(worldId, 0, true);

                } else if (!ownedSKUs.contains(SKU) && Statistics.getInstance().isWorldPurchased(worldId)
                        && Statistics.getInstance().getVkPostedTableId() != worldId) {
                    // Revocation skips the world whose index equals getVkPostedTableId, and clears
                    // both the enabled and the passed flag of every level in the world.
                    Statistics.getInstance().setWorldPurchased(worldId, false);
                    Statistics.getInstance().setWorldEnabled(worldId, false);
                    for (int i = 0; i < LevelStorage.getWorld(worldId).getLevelsCount(); i++) {
                        Statistics.getInstance().setLevelEnabled(worldId, i, false);
                        Statistics.getInstance().setLevelPassed(worldId, i, false);
                    }

                }
            }
            // Reached only for a non-null inventory, even one that lists no SKU details.
            PurchaseStorage.setPricesUpdated(true);
        }
    }

}
