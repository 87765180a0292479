// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.component;

/** Identifies one kind of component on an entity. */
public class ComponentType<T> {
}
