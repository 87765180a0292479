// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.modules.entitystats;

import com.hypixel.hytale.component.ComponentType;

import java.util.HashMap;
import java.util.Map;

/** An entity's stats by index. */
public class EntityStatMap {
    private static final ComponentType<EntityStatMap> COMPONENT_TYPE = new ComponentType<>();
    private final Map<Integer, EntityStatValue> stats = new HashMap<>();

    public static ComponentType<EntityStatMap> getComponentType() {
        return COMPONENT_TYPE;
    }

    public void put(int index, EntityStatValue value) {
        stats.put(index, value);
    }

    /** The stat at that index, or null when the entity has no such stat. */
    public EntityStatValue get(int index) {
        return stats.get(index);
    }

    /** Adds to the stat at that index; a stat the entity lacks stays absent. */
    public void addStatValue(int index, float amount) {
        EntityStatValue value = stats.get(index);
        if (value != null) {
            value.add(amount);
        }
    }
}
