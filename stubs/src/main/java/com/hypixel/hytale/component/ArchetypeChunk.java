// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Entities and their components, each entity at an index. */
public class ArchetypeChunk<S> {
    private final List<Map<ComponentType<?>, Object>> entities = new ArrayList<>();

    /** Adds an entity holding the given components and returns its index. */
    public int addEntity(Map<ComponentType<?>, Object> components) {
        entities.add(Map.copyOf(components));
        return entities.size() - 1;
    }

    /** The entity's component of that type, or null when it lacks one. */
    @SuppressWarnings("unchecked")
    public <T> T getComponent(int index, ComponentType<T> type) {
        return (T) entities.get(index).get(type);
    }
}
