// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.codec.builder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.codec.KeyedCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Codec of an object made of keyed fields. Decoding makes an instance from the supplier and calls
 * the setter of each key present; encoding writes every key from its getter.
 */
public class BuilderCodec<T> implements Codec<T> {
    private final Supplier<T> supplier;
    private final List<Field<T, ?>> fields;

    private BuilderCodec(Supplier<T> supplier, List<Field<T, ?>> fields) {
        this.supplier = supplier;
        this.fields = List.copyOf(fields);
    }

    public static <T> Builder<T> builder(Class<T> type, Supplier<T> supplier) {
        return new Builder<>(supplier);
    }

    @Override
    public T decode(JsonElement json) {
        T instance = supplier.get();
        for (Field<T, ?> field : fields) {
            field.read(json.getAsJsonObject(), instance);
        }
        return instance;
    }

    @Override
    public JsonElement encode(T value) {
        JsonObject object = new JsonObject();
        for (Field<T, ?> field : fields) {
            field.write(object, value);
        }
        return object;
    }

    private record Field<T, V>(KeyedCodec<V> key, BiConsumer<T, V> setter, Function<T, V> getter) {
        void read(JsonObject object, T instance) {
            V value = key.get(object);
            if (value != null) {
                setter.accept(instance, value);
            }
        }

        void write(JsonObject object, T instance) {
            key.put(object, getter.apply(instance));
        }
    }

    public static class Builder<T> {
        private final Supplier<T> supplier;
        private final List<Field<T, ?>> fields = new ArrayList<>();

        private Builder(Supplier<T> supplier) {
            this.supplier = supplier;
        }

        public <V> FieldBuilder<T, V> append(KeyedCodec<V> key, BiConsumer<T, V> setter, Function<T, V> getter) {
            return new FieldBuilder<>(this, new Field<>(key, setter, getter));
        }

        public BuilderCodec<T> build() {
            return new BuilderCodec<>(supplier, fields);
        }
    }

    /** One appended field, taken into the codec by add. */
    public static class FieldBuilder<T, V> {
        private final Builder<T> builder;
        private final Field<T, V> field;

        private FieldBuilder(Builder<T> builder, Field<T, V> field) {
            this.builder = builder;
            this.field = field;
        }

        public Builder<T> add() {
            builder.fields.add(field);
            return builder;
        }
    }
}
