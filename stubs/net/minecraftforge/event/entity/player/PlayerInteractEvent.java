// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerInteractEvent {

    private final Player player;

    public PlayerInteractEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }

    public static class RightClickItem extends PlayerInteractEvent {

        private final ItemStack stack;

        /**
         * Takes the stack directly; Forge reads it from the player's hand.
         */
        public RightClickItem(Player player, ItemStack stack) {
            super(player);
            this.stack = stack;
        }

        public ItemStack getItemStack() {
            return stack;
        }
    }

    public static class LeftClickEmpty extends PlayerInteractEvent {

        public LeftClickEmpty(Player player) {
            super(player);
        }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {

        public LeftClickBlock(Player player) {
            super(player);
        }
    }
}
