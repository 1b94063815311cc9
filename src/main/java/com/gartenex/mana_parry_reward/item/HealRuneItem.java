package com.gartenex.mana_parry_reward.item;

import com.gartenex.mana_parry_reward.ManaGrowthData;
import com.gartenex.mana_parry_reward.ManaParryRewardConfig;
import com.gartenex.mana_parry_reward.ManaParryRewardLogic;
import com.gartenex.mana_parry_reward.network.ManaParryRewardNetwork;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Instant-use consumable Mana Heal Rune.
 * <p>
 * Using a rune permanently increases the parry reward of this mod (see {@link ManaGrowthData}
 * and {@link com.gartenex.mana_parry_reward.ManaParryRewardLogic#computeParryHealAmount}).
 * <p>
 * Rules (amounts configurable in {@link ManaParryRewardConfig}):
 * <ul>
 *   <li>Right click consumes exactly one rune and grows the reward by {@code growthPerUse},
 *       but never above {@code maxManaHeal} minus the base mana heal.</li>
 *   <li>Once the cap is reached no rune is consumed; the player only gets an overlay message.</li>
 *   <li>A short cooldown ({@link #DEBOUNCE_TICKS}) prevents accidental multi-consume.</li>
 * </ul>
 */
public class HealRuneItem extends Item {

    /** Short debounce window (ticks) against accidental multi-consume. */
    private static final int DEBOUNCE_TICKS = 20;

    public HealRuneItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // While the debounce cooldown runs, the use fails and nothing changes.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // The cooldown is set before the side check so both sides start the debounce. Where
        // level.f_46443_ is set, only the cooldown applies, and growth changes happen only past
        // the ServerPlayer cast.
        player.m_36335_().m_41524_(this, DEBOUNCE_TICKS);
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        ServerPlayer serverPlayer = (ServerPlayer) player;
        // Clamped at 0 so that a max below the base gives a zero cap, not a negative one. Max 10
        // and base 4 give 6; max 3 and base 5 give 0.
        int maxGrowth = Math.max(0, ManaParryRewardConfig.MAX_MANA_HEAL.get()
                - ManaParryRewardConfig.BASE_MANA_HEAL.get());
        int currentGrowth = ManaGrowthData.getGrowth(serverPlayer);

        // Using >= also covers stored growth above a cap that was later lowered in config.
        if (currentGrowth >= maxGrowth) {
            // Capped: consume nothing.
            ManaParryRewardNetwork.sendOverlayMessage(serverPlayer, Component.m_237110_(
                    "item.mana_parry_reward.heal_rune.maxed",
                    ManaParryRewardLogic.computeParryHealAmount(serverPlayer)));
            return InteractionResultHolder.m_19100_(stack);
        }

        int growthPerUse = ManaParryRewardConfig.GROWTH_PER_USE.get();
        // Growth never passes the cap. Current 5, per-use 2 and cap 6 give 6.
        int newGrowth = Math.min(currentGrowth + growthPerUse, maxGrowth);
        ManaGrowthData.setGrowth(serverPlayer, newGrowth);

        // One-shot feedback sound (non-looping).
        serverPlayer.m_9236_().m_5594_(null, serverPlayer.m_20183_(), SoundEvents.f_12275_,
                SoundSource.PLAYERS, 0.6F, 1.4F);

        // Reports the growth actually added, which is less than growthPerUse when the cap cuts it
        // off (1 in the example above).
        int appliedDelta = newGrowth - currentGrowth;
        // Computed after setGrowth so the total includes the new growth.
        int totalParryHeal = ManaParryRewardLogic.computeParryHealAmount(serverPlayer);
        ManaParryRewardNetwork.sendOverlayMessage(serverPlayer, Component.m_237110_(
                "item.mana_parry_reward.heal_rune.used", appliedDelta, totalParryHeal));

        // The rune is used up only after growth is saved and the message is sent.
        stack.m_41774_(1);
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // Values are read from config each time the tooltip is built.
        tooltip.add(Component.m_237110_("item.mana_parry_reward.heal_rune.tooltip.growth",
                ManaParryRewardConfig.GROWTH_PER_USE.get()).m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237110_("item.mana_parry_reward.heal_rune.tooltip.max",
                ManaParryRewardConfig.MAX_MANA_HEAL.get()).m_130940_(ChatFormatting.GRAY));
    }
}
