// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core;

/** Text sent to a player. */
public class Message {
    private final String text;

    private Message(String text) {
        this.text = text;
    }

    public static Message raw(String text) {
        return new Message(text);
    }

    public String getText() {
        return text;
    }
}
