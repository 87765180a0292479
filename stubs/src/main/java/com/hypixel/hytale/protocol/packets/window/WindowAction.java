// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.protocol.packets.window;

/** What a player did in a window. */
public abstract class WindowAction {
}
