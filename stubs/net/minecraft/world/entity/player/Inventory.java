// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {

    /**
     * Growable here; Minecraft's are fixed-size lists.
     */
    public final List<ItemStack> f_35974_ = new ArrayList<>();
    public final List<ItemStack> f_35976_ = new ArrayList<>(); // off-hand

    public void m_36057_(ItemStack stack) {
        f_35974_.remove(stack);
    }
}
