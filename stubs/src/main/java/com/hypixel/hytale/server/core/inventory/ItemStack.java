// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.inventory;

/** An item by its id. */
public class ItemStack {
    private final String itemId;

    public ItemStack(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
