// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.codec;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

/** Turns a value into JSON and back. */
public interface Codec<T> {
    Codec<Boolean> BOOLEAN = of(JsonElement::getAsBoolean, JsonPrimitive::new);
    Codec<String> STRING = of(JsonElement::getAsString, JsonPrimitive::new);
    Codec<Float> FLOAT = of(JsonElement::getAsFloat, JsonPrimitive::new);

    T decode(JsonElement json);

    JsonElement encode(T value);

    private static <T> Codec<T> of(Function<JsonElement, T> decoder, Function<T, JsonElement> encoder) {
        return new Codec<>() {
            public T decode(JsonElement json) {
                return decoder.apply(json);
            }

            public JsonElement encode(T value) {
                return encoder.apply(value);
            }
        };
    }
}
