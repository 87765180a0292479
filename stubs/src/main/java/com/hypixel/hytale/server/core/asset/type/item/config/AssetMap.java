// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.asset.type.item.config;

import java.util.HashMap;
import java.util.Map;

/** Loaded assets of one type by id. */
public class AssetMap<T> {
    private final Map<String, T> assets = new HashMap<>();

    public void register(String id, T asset) {
        assets.put(id, asset);
    }

    /** The asset of that id, or null for an unknown id. */
    public T getAsset(String id) {
        return assets.get(id);
    }
}
