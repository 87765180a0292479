// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.plugin;

import java.nio.file.Path;

/** What the server hands a plugin it creates: the plugin's data folder. */
public class JavaPluginInit {
    private final Path dataDirectory;

    public JavaPluginInit(Path dataDirectory) {
        this.dataDirectory = dataDirectory;
    }

    public Path getDataDirectory() {
        return dataDirectory;
    }
}
