// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.universe;

import com.hypixel.hytale.server.core.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A connected player, who keeps the messages received. */
public class PlayerRef {
    private final UUID uuid;
    private final List<Message> messages = new ArrayList<>();

    public PlayerRef(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void sendMessage(Message message) {
        messages.add(message);
    }

    public List<Message> getMessages() {
        return messages;
    }
}
