// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.permissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The permissions granted to each player, matched exactly. */
public class PermissionsModule {
    private static final PermissionsModule INSTANCE = new PermissionsModule();
    private final Map<UUID, Set<String>> granted = new HashMap<>();

    public static PermissionsModule get() {
        return INSTANCE;
    }

    public void addPermission(UUID uuid, String permission) {
        granted.computeIfAbsent(uuid, key -> new HashSet<>()).add(permission);
    }

    public boolean hasPermission(UUID uuid, String permission) {
        return granted.getOrDefault(uuid, Set.of()).contains(permission);
    }
}
