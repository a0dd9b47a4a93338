// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * An empty stack gives null here, while Minecraft's getItem returns the air item for an empty
     * stack.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41774_(int amount) { count -= amount; }
    public Component m_41786_() { return m_41619_() ? Component.m_237113_("") : item.m_41466_(); }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
}
