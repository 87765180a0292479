// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.component.system.tick.EntityTickingSystem;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.ArrayList;
import java.util.List;

/** The systems a plugin registered, which the server ticks. */
public class SystemRegistry {
    private final List<EntityTickingSystem<EntityStore>> systems = new ArrayList<>();

    public void registerSystem(EntityTickingSystem<EntityStore> system) {
        systems.add(system);
    }

    public List<EntityTickingSystem<EntityStore>> getSystems() {
        return systems;
    }
}
