// Stands in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    private final String name;

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    // A key with no translation shows as itself, so the name reads as it was given.
    public Component m_7755_() {
        return Component.m_237115_(name);
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return new BlockPos(0, 64, 0);
    }

    public void tick() {
    }
}
