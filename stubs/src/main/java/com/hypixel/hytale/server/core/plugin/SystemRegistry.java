// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Store;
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

    /** Ticks the entity at that index once with every system whose query matches it. */
    public void tick(float deltaTime, ArchetypeChunk<EntityStore> chunk, int index) {
        for (EntityTickingSystem<EntityStore> system : systems) {
            if (system.getQuery().test(chunk, index)) {
                system.tick(deltaTime, index, chunk, new Store<>(), new CommandBuffer<>());
            }
        }
    }
}
