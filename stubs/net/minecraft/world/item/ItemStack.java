// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {

    private final Item item;
    public int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        // Null when empty, where Minecraft returns air.
        return m_41619_() ? null : item; // none once used up
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public boolean m_41619_() {
        return count <= 0;
    }
}
