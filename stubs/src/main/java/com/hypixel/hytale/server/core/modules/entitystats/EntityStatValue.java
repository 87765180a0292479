// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.modules.entitystats;

/** The current value of one stat. */
public class EntityStatValue {
    private float value;

    public EntityStatValue(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    void add(float amount) {
        value += amount;
    }
}
