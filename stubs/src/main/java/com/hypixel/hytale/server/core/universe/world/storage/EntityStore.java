// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.universe.world.storage;

/** Marks the stores and systems of a world's entities. */
public class EntityStore {
}
