// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.modules.entitystats.asset;

/** The stat indices every entity type knows. */
public class DefaultEntityStatTypes {
    private static final int HEALTH = 0;
    private static final int STAMINA = 1;

    public static int getHealth() {
        return HEALTH;
    }

    public static int getStamina() {
        return STAMINA;
    }
}
