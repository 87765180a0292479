// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.asset.type.item.config;

import com.hypixel.hytale.server.core.inventory.ItemStack;

/** A crafting recipe and the item it makes. */
public class CraftingRecipe {
    private static final AssetMap<CraftingRecipe> ASSET_MAP = new AssetMap<>();
    private final ItemStack primaryOutput;

    public CraftingRecipe(ItemStack primaryOutput) {
        this.primaryOutput = primaryOutput;
    }

    public static AssetMap<CraftingRecipe> getAssetMap() {
        return ASSET_MAP;
    }

    public ItemStack getPrimaryOutput() {
        return primaryOutput;
    }
}
