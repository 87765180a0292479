// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.server.core.util.Config;

/** A plugin's base: the server calls setup, then start. */
public abstract class JavaPlugin {
    private final JavaPluginInit init;
    private final HytaleLogger logger = HytaleLogger.forEnclosingClass();
    private final SystemRegistry entityStoreRegistry = new SystemRegistry();

    public JavaPlugin(JavaPluginInit init) {
        this.init = init;
    }

    /** Binds <data folder>/<name>.json to the codec. */
    protected <T> Config<T> withConfig(String name, BuilderCodec<T> codec) {
        return new Config<>(init.getDataDirectory().resolve(name + ".json"), codec);
    }

    protected void setup() {
    }

    protected void start() {
    }

    public HytaleLogger getLogger() {
        return logger;
    }

    public SystemRegistry getEntityStoreRegistry() {
        return entityStoreRegistry;
    }
}
