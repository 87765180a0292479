// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.component;

/** Deferred changes of a tick; the plugin only receives it. */
public class CommandBuffer<S> {
}
