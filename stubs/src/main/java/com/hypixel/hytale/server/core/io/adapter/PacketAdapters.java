// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.io.adapter;

import com.hypixel.hytale.protocol.Packet;
import com.hypixel.hytale.server.core.universe.PlayerRef;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

/** The filters every inbound packet runs through; a filter returning true drops it. */
public class PacketAdapters {
    private static final List<BiPredicate<PlayerRef, Packet>> INBOUND = new ArrayList<>();

    public static void registerInbound(BiPredicate<PlayerRef, Packet> filter) {
        INBOUND.add(filter);
    }

    public static List<BiPredicate<PlayerRef, Packet>> getInboundFilters() {
        return INBOUND;
    }

    /** True when a filter drops the packet. */
    public static boolean filterInbound(PlayerRef player, Packet packet) {
        return INBOUND.stream().anyMatch(filter -> filter.test(player, packet));
    }
}
