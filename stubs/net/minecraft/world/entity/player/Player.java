// Stands in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /**
     * Creative mode is fixed at construction; in Minecraft it can change.
     */
    private final boolean creative;

    protected Player(Level level, String name, boolean creative) {
        super(level, name);
        this.creative = creative;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public boolean m_7500_() {
        return creative;
    }

    @Override
    public void tick() {
        cooldowns.tick();
        super.tick();
    }
}
