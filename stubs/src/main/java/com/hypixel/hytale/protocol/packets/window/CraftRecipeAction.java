// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.protocol.packets.window;

/** A request to craft the recipe of that id. */
public class CraftRecipeAction extends WindowAction {
    public String recipeId;

    public CraftRecipeAction(String recipeId) {
        this.recipeId = recipeId;
    }
}
