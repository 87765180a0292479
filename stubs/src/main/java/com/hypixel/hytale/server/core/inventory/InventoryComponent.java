// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.server.core.inventory;

import com.hypixel.hytale.component.ComponentType;

/** An entity's inventory sections. */
public class InventoryComponent {
    /** The utility section, with its active item. */
    public static class Utility {
        private static final ComponentType<Utility> COMPONENT_TYPE = new ComponentType<>();
        private final ItemStack activeItem;

        public Utility(ItemStack activeItem) {
            this.activeItem = activeItem;
        }

        public static ComponentType<Utility> getComponentType() {
            return COMPONENT_TYPE;
        }

        /** The active item, or null when the slot is empty. */
        public ItemStack getActiveItem() {
            return activeItem;
        }
    }
}
