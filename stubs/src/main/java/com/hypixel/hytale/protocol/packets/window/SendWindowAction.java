// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.protocol.packets.window;

import com.hypixel.hytale.protocol.Packet;

/** A client's packet carrying one window action. */
public class SendWindowAction implements Packet {
    public WindowAction action;

    public SendWindowAction(WindowAction action) {
        this.action = action;
    }
}
