/*
 * Gates crafting of shard items behind permissions. registerCraftFilter installs an inbound
 * packet filter that picks out SendWindowAction packets carrying a CraftRecipeAction and resolves
 * the recipe's primary output. For the nine shard ids, it asks canCraft whether the player may craft
 * the item. Denied crafts are dropped and can send the configured warning; everything else passes.
 */
package HF.Systems;

import HF.Config.ConfigManager;
import HF.Main;

import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.protocol.packets.window.CraftRecipeAction;
import com.hypixel.hytale.protocol.packets.window.SendWindowAction;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.asset.type.item.config.CraftingRecipe;
import com.hypixel.hytale.server.core.io.adapter.PacketAdapters;
import com.hypixel.hytale.server.core.permissions.PermissionsModule;
import com.hypixel.hytale.server.core.universe.PlayerRef;

import java.util.UUID;

public class packetListener {

    private static final HytaleLogger LOGGER = HytaleLogger.forEnclosingClass();


    public static void registerCraftFilter() {
        // Returning true drops the inbound packet, cancelling the craft
        PacketAdapters.registerInbound((player, packet) -> {
            if (packet instanceof SendWindowAction swa){
                if (swa.action instanceof CraftRecipeAction recipeAction){
                    // Unknown recipe ids and recipes without a primary output are let through
                    // unchanged.
                    CraftingRecipe craftingRecipe = CraftingRecipe.getAssetMap().getAsset(recipeAction.recipeId);
                    if (craftingRecipe == null || craftingRecipe.getPrimaryOutput() == null){return false;}
                    String outputitemid = craftingRecipe.getPrimaryOutput().getItemId();
                    if (outputitemid == null || outputitemid.isEmpty()){return false;}
                    // This list must stay in step with the ids ShardsSystems reacts to; any other
                    // output is never checked.
                    if(!(outputitemid.equalsIgnoreCase("shards_vigor_1") || outputitemid.equalsIgnoreCase("shards_vigor_2") || outputitemid.equalsIgnoreCase("shards_vigor_3") || outputitemid.equalsIgnoreCase("shards_health_1") || outputitemid.equalsIgnoreCase("shards_health_2") || outputitemid.equalsIgnoreCase("shards_health_3") || outputitemid.equalsIgnoreCase("shards_stamina_1") || outputitemid.equalsIgnoreCase("shards_stamina_2") || outputitemid.equalsIgnoreCase("shards_stamina_3"))){return false;}

                    if (!canCraft(player, outputitemid)){
                        // Config is read at denial time through Main, so this requires Main's
                        // constructor to have run.
                        ConfigManager configManager = Main.getConfig();
                        if (configManager.isPlayerMessageEvent()){
                            player.sendMessage(Message.raw(configManager.getPlayerWarningMessage()));
                        }
                        return true;
                    }
                }
            }else {
                // Packets other than window actions pass untouched.
                return false;
            }
            return false;
        });
    }


    /**
     * Grants on the global wildcard, on shards.craft.*, or on shards.craft. plus the lowercased
     * item id, so an output of Shards_Vigor_2 needs shards.craft.shards_vigor_2.
     */
    public static boolean canCraft(PlayerRef playerRef, String itemid) {
        PermissionsModule permissionsModule = PermissionsModule.get();
        UUID playeruuid = playerRef.getUuid();
        if (permissionsModule.hasPermission(playeruuid, "*") || permissionsModule.hasPermission(playeruuid, "shards.craft.*")){
            return true;
        }
        return permissionsModule.hasPermission(playeruuid, "shards.craft." + itemid.toLowerCase());
    }



}
