// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item {

    public final int maxStackSize;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
    }

    public static class Properties {

        /**
         * Defaults to 0, unlike Minecraft's 64.
         */
        private int maxStackSize;

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }
    }
}
