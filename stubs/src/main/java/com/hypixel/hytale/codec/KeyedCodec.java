// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.codec;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A codec bound to one key of a JSON object. */
public class KeyedCodec<T> {
    private final String key;
    private final Codec<T> codec;

    public KeyedCodec(String key, Codec<T> codec) {
        this.key = key;
        this.codec = codec;
    }

    /** The value under the key, or null when the object lacks it. */
    public T get(JsonObject object) {
        JsonElement json = object.get(key);
        return json == null || json.isJsonNull() ? null : codec.decode(json);
    }

    public void put(JsonObject object, T value) {
        object.add(key, codec.encode(value));
    }
}
