/*
 * Tests the Main plugin through the stub server API: each test may write a Config.json into a
 * temporary folder, builds and sets up the plugin, then checks one of three things. These are the
 * saved config, one tick of the registered systems over a one-player chunk, or craft packets sent
 * through the inbound packet filters. The filter list, permission grants and recipe map in the
 * stubs are static and shared between tests, so filters are cleared before each test, every player
 * gets a new random id, and recipe ids are built from the output item.
 */
package HF;

import HF.Config.ConfigManager;
import HF.Systems.ShardsSystems;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.system.tick.EntityTickingSystem;
import com.hypixel.hytale.protocol.Packet;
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
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class MainTest {
    /**
     * Config that turns item crafting off; with it, setup is expected to install the craft filter.
     */
    private static final String GATED = "{\"CanItemcrafting\": false}";
    /**
     * Stat indices from the stub: health is 0 and stamina is 1.
     */
    private static final int HEALTH = DefaultEntityStatTypes.getHealth();
    private static final int STAMINA = DefaultEntityStatTypes.getStamina();

    /**
     * JUnit gives each test a new empty folder, so Config.json exists only when start writes one.
     */
    @TempDir
    Path folder;

    @BeforeEach
    void clearFilters() {
        // The stub keeps filters in a static list, so a filter from an earlier test would
        // otherwise still drop packets here.
        PacketAdapters.getInboundFilters().clear();
    }

    /** Creates and sets up the plugin as the server does, over Config.json holding the given JSON. */
    private Main start(String configJson) throws IOException {
        // Null leaves the folder empty, so the plugin has to fall back to its defaults and save
        // them.
        if (configJson != null) {
            Files.writeString(folder.resolve("Config.json"), configJson);
        }
        // Same order as the server: construct over the data folder, then setup; start is never
        // called here.
        Main main = new Main(new JavaPluginInit(folder));
        main.setup();
        return main;
    }

    /**
     * Reads back the file that setup saved, so a test can check what was persisted rather than
     * what is held in memory.
     */
    private JsonObject writtenConfig() throws IOException {
        return JsonParser.parseString(Files.readString(folder.resolve("Config.json"))).getAsJsonObject();
    }

    // Start

    @Test
    void setupSavesDefaultConfigAndRegistersShardSystemWithoutCraftFilter() throws IOException {
        Main main = start(null);
        JsonObject written = writtenConfig();
        // All 15 keys are written even though no file existed, so every setting has a default.
        assertEquals(15, written.size());
        assertTrue(written.get("CanItemcrafting").getAsBoolean());
        assertEquals(0.38f, written.get("Vigor_Health_level_3").getAsFloat());
        assertEquals("[Server] You can't craft this item", written.get("PlayerWarningMessage").getAsString());
        List<EntityTickingSystem<EntityStore>> systems = main.getEntityStoreRegistry().getSystems();
        assertEquals(1, systems.size());
        assertInstanceOf(ShardsSystems.class, systems.get(0));
        // With crafting allowed, setup must not register any inbound filter.
        assertTrue(PacketAdapters.getInboundFilters().isEmpty());
    }

    @Test
    void setupInstallsCraftFilterWhenCraftingIsGated() throws IOException {
        start(GATED);
        assertEquals(1, PacketAdapters.getInboundFilters().size());
    }

    // Config

    @Test
    void configFileValuesAreReadKeptOnSaveAndMissingKeysKeepDefaults() throws IOException {
        // Only three keys are given here; the assertions that follow check that the other keys
        // keep their defaults.
        start("{\"Health_level_2\": 0.5, \"PlayerMessageEvent\": false, \"PlayerWarningMessage\": \"No shards\"}");
        ConfigManager config = Main.getConfig();
        assertEquals(0.5f, config.getHealth_level_2());
        assertFalse(config.isPlayerMessageEvent());
        assertEquals("No shards", config.getPlayerWarningMessage());
        // Absent from the file, so it keeps its default of 0.28.
        assertEquals(0.28f, config.getVigor_Health_level_2());
        assertTrue(config.isCanItemcrafting());
        // The save after loading writes every key again: the 0.5 from the file stays, and the
        // missing Stamina_level_2 is filled in with 0.06.
        JsonObject written = writtenConfig();
        assertEquals(15, written.size());
        assertEquals(0.5f, written.get("Health_level_2").getAsFloat());
        assertEquals(0.06f, written.get("Stamina_level_2").getAsFloat());
    }

    // Regeneration

    /** Runs one tick of the registered systems over a player with that utility item and stats. */
    private EntityStatMap tickOnce(Main main, ItemStack utilityItem, boolean withStamina) {
        // Each player starts at 50 health and, when asked, 5 stamina, so each assertion shows
        // exactly what one tick added.
        EntityStatMap stats = new EntityStatMap();
        stats.put(HEALTH, new EntityStatValue(50f));
        if (withStamina) {
            stats.put(STAMINA, new EntityStatValue(5f));
        }
        // The entity holds a player marker, a utility section with the given active item (possibly
        // null) and the stat map; the registry ticks only the systems whose query matches these
        // components.
        ArchetypeChunk<EntityStore> chunk = new ArchetypeChunk<>();
        int player = chunk.addEntity(Map.of(Player.getComponentType(), new Player(),
                InventoryComponent.Utility.getComponentType(), new InventoryComponent.Utility(utilityItem),
                EntityStatMap.getComponentType(), stats));
        // One tick of 1/30 s. The expected results add the full configured amount, for example 50
        // + 2 = 52, so the amount is not scaled by the time step.
        main.getEntityStoreRegistry().tick(1f / 30, chunk, player);
        return stats;
    }

    @Test
    void healthShardAddsConfiguredHealthOnly() throws IOException {
        EntityStatMap stats = tickOnce(start("{\"Health_level_1\": 2}"), new ItemStack("Shards_Health_1"), true);
        // Compared with a tolerance because float addition such as 50 + 0.38 is not exact.
        assertEquals(52f, stats.get(HEALTH).get(), 1e-4);
        assertEquals(5f, stats.get(STAMINA).get());
    }

    @Test
    void vigorShardInAnyCaseAddsHealthAndStamina() throws IOException {
        // An all-caps item id must still be recognised as the level 3 vigor shard. The defaults
        // give 50 + 0.38 = 50.38 health and 5 + 0.09 = 5.09 stamina.
        EntityStatMap stats = tickOnce(start(null), new ItemStack("SHARDS_VIGOR_3"), true);
        assertEquals(50.38f, stats.get(HEALTH).get(), 1e-4);
        assertEquals(5.09f, stats.get(STAMINA).get(), 1e-4);
    }

    @Test
    void otherItemEmptySlotOrMissingStaminaChangeNothing() throws IOException {
        Main main = start(null);
        // A non-shard item and an empty utility slot (null) must both leave the stats unchanged.
        for (ItemStack item : new ItemStack[] {new ItemStack("Wooden_Sword"), null}) {
            EntityStatMap stats = tickOnce(main, item, true);
            assertEquals(50f, stats.get(HEALTH).get());
            assertEquals(5f, stats.get(STAMINA).get());
        }
        // A vigor shard on an entity with no stamina stat is expected to leave health at 50 as
        // well.
        assertEquals(50f, tickOnce(main, new ItemStack("Shards_Vigor_1"), false).get(HEALTH).get());
    }

    // Craft gate

    private PlayerRef player(String... permissions) {
        // A random id keeps permissions granted in the shared static module from reaching players
        // in other tests.
        PlayerRef player = new PlayerRef(UUID.randomUUID());
        for (String permission : permissions) {
            PermissionsModule.get().addPermission(player.getUuid(), permission);
        }
        return player;
    }

    /** Sends a craft of a recipe making that item through the inbound filters; true when dropped. */
    private boolean craft(PlayerRef player, String outputItemId) {
        String recipeId = "recipe_" + outputItemId;
        // Registering into the static asset map under a per-output id overwrites any earlier
        // recipe with the same output, so repeated crafts stay consistent.
        CraftingRecipe.getAssetMap().register(recipeId, new CraftingRecipe(new ItemStack(outputItemId)));
        // Returns true when any registered filter drops the packet.
        return PacketAdapters.filterInbound(player, new SendWindowAction(new CraftRecipeAction(recipeId)));
    }

    @Test
    void shardCraftWithoutPermissionIsDroppedWithWarning() throws IOException {
        start(GATED);
        // Holds only the permission for a different shard, so crafting Shards_Health_2 must still
        // be denied.
        PlayerRef player = player("shards.craft.shards_health_1");
        assertTrue(craft(player, "Shards_Health_2"));
        // Exactly one message must be sent, and it uses the default PlayerWarningMessage text.
        assertEquals(List.of("[Server] You can't craft this item"), player.getMessages().stream().map(Message::getText).toList());
    }

    @Test
    void deniedCraftIsSilentWhenPlayerMessageEventIsFalse() throws IOException {
        // The craft is still dropped; only the warning is switched off.
        start("{\"CanItemcrafting\": false, \"PlayerMessageEvent\": false}");
        PlayerRef player = player();
        assertTrue(craft(player, "Shards_Stamina_1"));
        assertTrue(player.getMessages().isEmpty());
    }

    @Test
    void eachGrantingPermissionLetsShardCraftPass() throws IOException {
        start(GATED);
        // The stub matches permission strings exactly, so each of these three forms must be
        // checked by the plugin itself: the lower-cased item permission, the shards.craft
        // wildcard, and the global wildcard.
        for (String permission : List.of("shards.craft.shards_vigor_2", "shards.craft.*", "*")) {
            PlayerRef player = player(permission);
            assertFalse(craft(player, "Shards_Vigor_2"), permission);
            assertTrue(player.getMessages().isEmpty());
        }
    }

    @Test
    void otherOutputsUnknownRecipesAndOtherPacketsPass() throws IOException {
        start(GATED);
        PlayerRef player = player();
        // Crafts of non-shard items pass, as do recipe ids the asset map does not know and packets
        // that are not window actions; none of them sends a message.
        assertFalse(craft(player, "Wooden_Sword"));
        assertFalse(PacketAdapters.filterInbound(player, new SendWindowAction(new CraftRecipeAction("no_such_recipe"))));
        assertFalse(PacketAdapters.filterInbound(player, new Packet() {}));
        assertTrue(player.getMessages().isEmpty());
    }
}
