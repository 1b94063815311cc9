package com.gartenex.mana_parry_reward;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.network.SyncManaPacket;
import io.redspace.ironsspellbooks.setup.PacketDistributor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

/**
 * Shared parry/dodge handling, so the reward logic lives in exactly one place.
 *
 * Grants Iron's Spellbooks mana to the player on a successful parry or dodge.
 * The grant amount is {@link ManaParryRewardConfig#BASE_MANA_HEAL} plus the
 * player's Heal Rune growth ({@link ManaGrowthData}), clamped to
 * {@link ManaParryRewardConfig#MAX_MANA_HEAL}.
 *
 * Restored mana is added via {@code MagicData.addMana(...)} and pushed to the
 * client with {@code SyncManaPacket}.
 */
public final class ManaParryRewardLogic {

    private ManaParryRewardLogic() {
    }

    /**
     * Grants mana for an Epic Fight parry, taking the player from the event's
     * player patch.
     */
    public static void rewardParry(TakeDamageEvent.Attack event) {
        // The cast needs a server-side player. A patch whose original is any other kind of entity
        // throws ClassCastException.
        ServerPlayer player = (ServerPlayer) event.getPlayerPatch().getOriginal();
        reward(player);
    }

    /**
     * Grants mana for a parry by the given player.
     */
    public static void rewardParry(ServerPlayer player) {
        // Parry and dodge share one path, so both grant the same capped amount.
        reward(player);
    }

    /**
     * Grants mana for a successful dodge by the given player.
     */
    public static void rewardDodge(ServerPlayer player) {
        reward(player);
    }

    /**
     * Shared grant path: base heal plus the player's Heal Rune growth,
     * clamped to the configured cap.
     */
    private static void reward(ServerPlayer player) {
        restoreMana(player, computeParryHealAmount(player));
    }

    /**
     * Computes the total mana restored on a parry for the given player: the
     * configured base heal plus the player's accumulated Heal Rune growth,
     * clamped to the configured maximum.
     *
     * <p>Shared by {@link #reward} and {@code /manaparryreward check} so the
     * in-game command always reports the exact same figure the parry grant uses.</p>
     */
    public static int computeParryHealAmount(Player player) {
        // Example: base 3 plus growth 9 gives 12, which the default cap of 10 cuts to 10.
        int amount = ManaParryRewardConfig.BASE_MANA_HEAL.get() + ManaGrowthData.getGrowth(player);
        return Math.min(amount, ManaParryRewardConfig.MAX_MANA_HEAL.get());
    }

    /**
     * Adds {@code amount} mana to the player's Iron's Spellbooks {@link MagicData}
     * and syncs the new value to the client with a {@code SyncManaPacket}.
     *
     * @param player the player to restore mana to
     * @param amount the amount of mana to add
     */
    public static void restoreMana(ServerPlayer player, float amount) {
        MagicData magicData = MagicData.getPlayerMagicData(player);
        // The packet is built after addMana, so it carries the updated total.
        magicData.addMana(amount);
        PacketDistributor.sendToPlayer(player, new SyncManaPacket(magicData));
    }
}
