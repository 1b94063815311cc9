package com.gartenex.mana_parry_reward;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Tracks how much bonus parry mana-heal growth each player has built up from
 * using the Heal Rune item.
 *
 * Stored in the player's persistent data under the {@code mana_parry_reward} NBT
 * compound, kept under our own key so it never collides with another mod's data.
 */
public final class ManaGrowthData {
    private static final String ROOT_TAG = "mana_parry_reward";
    private static final String GROWTH_TAG = "manaGrowth";

    public static final int DEFAULT_GROWTH = 0;

    /**
     * Returns the player's accumulated bonus parry mana-heal.
     */
    public static int getGrowth(Player player) {
        // Players who have never used a Heal Rune have no compound under ROOT_TAG, so they read as
        // DEFAULT_GROWTH.
        CompoundTag root = player.getPersistentData();
        if (!root.m_128441_(ROOT_TAG)) {
            return DEFAULT_GROWTH;
        }
        CompoundTag manaTag = root.m_128469_(ROOT_TAG);
        // A compound without GROWTH_TAG also reads as DEFAULT_GROWTH, so get never fails on
        // partial data.
        return manaTag.m_128441_(GROWTH_TAG) ? manaTag.m_128451_(GROWTH_TAG) : DEFAULT_GROWTH;
    }

    /**
     * Sets the player's accumulated bonus parry mana-heal.
     */
    public static void setGrowth(Player player, int amount) {
        CompoundTag root = player.getPersistentData();
        CompoundTag manaTag = root.m_128469_(ROOT_TAG);
        // The amount is stored as given, with no clamp; the parry cap is applied only in
        // computeParryHealAmount.
        manaTag.m_128405_(GROWTH_TAG, amount);
        // Storing the compound back under ROOT_TAG keeps the value attached to the persistent
        // data, whatever the lookup above returned.
        root.m_128365_(ROOT_TAG, manaTag);
    }

    /**
     * Resets the player's accumulated bonus parry mana-heal back to zero.
     */
    public static void resetGrowth(Player player) {
        setGrowth(player, DEFAULT_GROWTH);
    }

    private ManaGrowthData() {
    }
}
