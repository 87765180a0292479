/*
 * A plain stand-in for the game server, which can't be had here: it loads the plugin that
 * manifest.json names, ticks one player and sends one craft through the inbound packet filters.
 * Arguments: <data folder> <utility item id> <ticks> <craft output item id> [permission ...]
 */
package com.hypixel.hytale.server.core.plugin;

import com.google.gson.JsonParser;
import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.protocol.packets.window.CraftRecipeAction;
import com.hypixel.hytale.protocol.packets.window.SendWindowAction;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.asset.type.item.config.CraftingRecipe;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.inventory.InventoryComponent;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.io.adapter.PacketAdapters;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatValue;
import com.hypixel.hytale.server.core.modules.entitystats.asset.DefaultEntityStatTypes;
import com.hypixel.hytale.server.core.permissions.PermissionsModule;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
    private static final String RECIPE_ID = "stand_in_recipe";

    public static void main(String[] args) throws Exception {
        String mainClass;
        try (Reader manifest = new InputStreamReader(StandInServer.class.getResourceAsStream("/manifest.json"), StandardCharsets.UTF_8)) {
            mainClass = JsonParser.parseReader(manifest).getAsJsonObject().get("Main").getAsString();
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(mainClass).getConstructor(JavaPluginInit.class).newInstance(new JavaPluginInit(Path.of(args[0])));
        plugin.setup();
        plugin.start();

        EntityStatMap stats = new EntityStatMap();
        stats.put(DefaultEntityStatTypes.getHealth(), new EntityStatValue(50f));
        stats.put(DefaultEntityStatTypes.getStamina(), new EntityStatValue(5f));
        ArchetypeChunk<EntityStore> chunk = new ArchetypeChunk<>();
        int player = chunk.addEntity(Map.of(Player.getComponentType(), new Player(),
                InventoryComponent.Utility.getComponentType(), new InventoryComponent.Utility(new ItemStack(args[1])),
                EntityStatMap.getComponentType(), stats));
        printStats("before", stats);
        for (int tick = Integer.parseInt(args[2]); tick > 0; tick--) {
            plugin.getEntityStoreRegistry().tick(1f / 30, chunk, player);
        }
        printStats("after " + args[2] + " ticks", stats);

        CraftingRecipe.getAssetMap().register(RECIPE_ID, new CraftingRecipe(new ItemStack(args[3])));
        PlayerRef playerRef = new PlayerRef(UUID.randomUUID());
        for (int i = 4; i < args.length; i++) {
            PermissionsModule.get().addPermission(playerRef.getUuid(), args[i]);
        }
        boolean dropped = PacketAdapters.filterInbound(playerRef, new SendWindowAction(new CraftRecipeAction(RECIPE_ID)));
        System.out.println("craft of " + args[3] + ": " + (dropped ? "dropped" : "passed"));
        for (Message message : playerRef.getMessages()) {
            System.out.println("message: " + message.getText());
        }
    }

    private static void printStats(String when, EntityStatMap stats) {
        System.out.println(when + ": health " + stats.get(DefaultEntityStatTypes.getHealth()).get()
                + ", stamina " + stats.get(DefaultEntityStatTypes.getStamina()).get());
    }
}
