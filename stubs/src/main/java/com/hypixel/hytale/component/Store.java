// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.component;

/** The store a ticking system runs over; the plugin only receives it. */
public class Store<S> {
}
