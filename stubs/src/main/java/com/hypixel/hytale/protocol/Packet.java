// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.protocol;

/** A packet between client and server. */
public interface Packet {
}
