// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hypixel.hytale.codec.builder.BuilderCodec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A JSON file read through a codec on first use, with the codec's defaults when the file is
 * absent; save writes what get holds.
 */
public class Config<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private final Path file;
    private final BuilderCodec<T> codec;
    private T value;

    public Config(Path file, BuilderCodec<T> codec) {
        this.file = file;
        this.codec = codec;
    }

    public T get() {
        if (value == null) {
            try {
                value = codec.decode(Files.exists(file) ? JsonParser.parseString(Files.readString(file)) : new JsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return value;
    }

    public void save() {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, GSON.toJson(codec.encode(get())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
