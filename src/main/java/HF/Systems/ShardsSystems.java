/*
 * Regenerates player stats each tick from an equipped shard. The engine calls tick for every
 * entity matching the Player-only query. tick reads the entity's active utility item, matches its
 * id case-insensitively against nine shard ids, and adds the configured amount from ConfigManager
 * to stamina, health or both through the entity's EntityStatMap. The amounts are flat per call, so
 * deltaTime does not scale them and regeneration speed follows the tick rate. Only the Config
 * holder is shared with Main; the system keeps no per-player state.
 */
package HF.Systems;

import HF.Config.ConfigManager;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.tick.EntityTickingSystem;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.inventory.InventoryComponent;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.modules.entitystats.asset.DefaultEntityStatTypes;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.core.util.Config;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ShardsSystems extends EntityTickingSystem<EntityStore> {
    /**
     * This is the same holder Main passes in, so both see one set of values; it is read through
     * get on every tick rather than cached.
     */
    private final Config<ConfigManager> config;
    public ShardsSystems(Config<ConfigManager> config){
        this.config = config;
    }

    private final Query<EntityStore> query;
    {
        // The instance initializer runs before the constructor body, so the query is ready by the
        // time the system is registered; only entities with a Player component are ticked.
        query = Query.and(Player.getComponentType());
    }

    float value = 10f;

    /**
     * Runs once per matching entity per tick, and returns early, changing nothing, when the entity
     * lacks a utility inventory or has no active utility item.
     */
    @Override
    public void tick(float deltaTime, int index, @NonNullDecl ArchetypeChunk<EntityStore> archetypeChunk, @NonNullDecl Store<EntityStore> store, @NonNullDecl CommandBuffer<EntityStore> commandBuffer) {
        // Fetched inside tick so the value the holder returns now is used at once; nothing is
        // copied into fields.
        ConfigManager configManager = config.get();

        // Regeneration only applies while a shard is the active utility item
        InventoryComponent.Utility utility = archetypeChunk.getComponent(index, InventoryComponent.Utility.getComponentType());
        if (utility == null){return;}
        ItemStack utilityitem = utility.getActiveItem();
        if (utilityitem == null){return;}

        // Only the first matching branch runs, so exactly one shard's bonus applies per tick, and
        // an id outside the nine does nothing. For example, an active Shards_Health_2 matches the
        // health tier 2 branch and adds 0.28 health.
        if (utilityitem.getItemId().equalsIgnoreCase("shards_stamina_1")){
            // The stat map can be absent, and addStatValue is only called when the stat entry
            // exists in it.
            EntityStatMap statMap = archetypeChunk.getComponent(index, EntityStatMap.getComponentType());
            if (statMap != null){
                // Stat indices come from DefaultEntityStatTypes on each call rather than being
                // stored.
                int staminaIndex = DefaultEntityStatTypes.getStamina();
                if (statMap.get(staminaIndex) != null){
                    statMap.addStatValue(staminaIndex, configManager.getStamina_level_1());
                }
            }
        }else if (utilityitem.getItemId().equalsIgnoreCase("shards_stamina_2")){
            EntityStatMap statMap = archetypeChunk.getComponent(index, EntityStatMap.getComponentType());
            if (statMap != null){
                int staminaIndex = DefaultEntityStatTypes.getStamina();
                if (statMap.get(staminaIndex) != null){
                    statMap.addStatValue(staminaIndex, configManager.getStamina_level_2());
                }
            }
        } else if (utilityitem.getItemId().equalsIgnoreCase("shards_stamina_3")) {
            EntityStatMap statMap = archetypeChunk.getComponent(index, EntityStatMap.getComponentType());
            if (statMap != null){
                int staminaIndex = DefaultEntityStatTypes.getStamina();
                if (statMap.get(staminaIndex) != null){
                    statMap.addStatValue(staminaIndex, configManager.getStamina_level_3());
                }
            }
        }else if (utilityitem.getItemId().equalsIgnoreCase("shards_health_1")){
            EntityStatMap statMap = archetypeChunk.getComponent(index, EntityStatMap.getComponentType());
            if (statMap != null){
                int healthIndex = DefaultEntityStatTypes.getHealth();
                if (statMap.get(healthIndex) != null){
                    statMap.addStatValue(healthIndex, configManager.getHealth_level_1());
                }
            }
        }else if (utilityitem.getItemId().equalsIgnoreCase("shards_health_2")){
            EntityStatMap statMap = archetypeChunk.getComponent(index, EntityStatMap.getComponentType());
            if (statMap != null){
                int healthIndex = DefaultEntityStatTypes.getHealth();
                if (statMap.get(healthIndex) != null){
                    statMap.addStatValue(healthIndex, configManager.getHealth_level_2());
                }
            }
        }else if (utilityitem.getItemId().equalsIgnoreCase("shards_health_3")){
            EntityStatMap statMap = archetypeChunk.getComponent(index, EntityStatMap.getComponentType());
            if (statMap != null){
                int healthIndex = DefaultEntityStatTypes.getHealth();
                if (statMap.get(healthIndex) != null){
                    statMap.addStatValue(healthIndex, configManager.getHealth_level_3());
                }
            }
        }else if (utilityitem.getItemId().equalsIgnoreCase("shards_vigor_1")){
            // Vigor tiers raise both stats in one tick, but the presence guard checks only the
            // stamina entry, so health is added whenever stamina exists. With defaults,
            // shards_vigor_1 adds 0.18 health and 0.04 stamina per tick.
            EntityStatMap statMap = archetypeChunk.getComponent(index, EntityStatMap.getComponentType());
            if (statMap != null){
                int healthIndex = DefaultEntityStatTypes.getHealth();
                int staminaIndex = DefaultEntityStatTypes.getStamina();
                if (statMap.get(staminaIndex) != null){
                    statMap.addStatValue(healthIndex, configManager.getVigor_Health_level_1());
                    statMap.addStatValue(staminaIndex, configManager.getVigor_Stamina_level_1());
                }
            }
        }else if (utilityitem.getItemId().equalsIgnoreCase("shards_vigor_2")){
            EntityStatMap statMap = archetypeChunk.getComponent(index, EntityStatMap.getComponentType());
            if (statMap != null){
                int healthIndex = DefaultEntityStatTypes.getHealth();
                int staminaIndex = DefaultEntityStatTypes.getStamina();
                if (statMap.get(staminaIndex) != null){
                    statMap.addStatValue(healthIndex, configManager.getVigor_Health_level_2());
                    statMap.addStatValue(staminaIndex, configManager.getVigor_Stamina_level_2());
                }
            }
        }else if (utilityitem.getItemId().equalsIgnoreCase("shards_vigor_3")){
            // Tier 3 vigor with defaults adds 0.38 health and 0.09 stamina on each tick, the
            // largest combined gain of the nine shards.
            EntityStatMap statMap = archetypeChunk.getComponent(index, EntityStatMap.getComponentType());
            if (statMap != null){
                int healthIndex = DefaultEntityStatTypes.getHealth();
                int staminaIndex = DefaultEntityStatTypes.getStamina();
                if (statMap.get(staminaIndex) != null){
                    statMap.addStatValue(healthIndex, configManager.getVigor_Health_level_3());
                    statMap.addStatValue(staminaIndex, configManager.getVigor_Stamina_level_3());
                }
            }
        }

    }

    /**
     * Returns the Player query built in the initializer, which decides which entities tick
     * receives.
     */
    @NullableDecl
    @Override
    public Query<EntityStore> getQuery() {
        return query;
    }

}
