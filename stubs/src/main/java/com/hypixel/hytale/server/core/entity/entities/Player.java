// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.entity.entities;

import com.hypixel.hytale.component.ComponentType;

/** The component that marks an entity as a player. */
public class Player {
    private static final ComponentType<Player> COMPONENT_TYPE = new ComponentType<>();

    public static ComponentType<Player> getComponentType() {
        return COMPONENT_TYPE;
    }
}
