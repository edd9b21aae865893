/*
 * Single-method callback that receives a billing Inventory object.
 */
package unnamed;

import tw.torrevex.billing.Inventory;

public interface InventoryListener {
    void onInventoryLoaded(Inventory inventory);
}
