// Minecraft 1.16 stand-in, not the game.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {

    /**
     * Properties are ignored here, unlike the game.
     */
    public Item(Item.Properties properties) {
    }

    public static class Properties {
        public Properties func_200916_a(ItemGroup group) {
            return this;
        }

        public Properties func_208103_a(Rarity rarity) {
            return this;
        }
    }
}
