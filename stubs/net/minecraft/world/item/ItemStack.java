// Stands in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item m_41720_() {
        return isEmpty() ? Items.f_41852_ : item;
    }

    public boolean isEmpty() {
        return item == Items.f_41852_ || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public boolean m_41768_() {
        return m_41776_() > 0 && damage > 0;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    public int m_41773_() {
        return damage;
    }

    public int m_41776_() {
        return item.getMaxDamage();
    }

    public void m_41774_(int amount) {
        count -= amount;
    }
}
