/*
 * A drinkable item whose durability counts doses. Use starts a drink animation. When it finishes
 * on the server, the player gets mana back, the stack takes one point of damage and the item goes
 * on cooldown. Empty stacks and active cooldowns stop the drink before it starts, and the tier
 * sets both the durability and the configured cooldown.
 */
package com.gartenex.mana_parry_reward.item;

import com.gartenex.mana_parry_reward.ManaParryRewardConfig;
import com.gartenex.mana_parry_reward.ManaParryRewardLogic;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ManaPotionItem extends Item {

    private final int tier;
    private final int manaAmount;
    private final int useDurationTicks;

    public ManaPotionItem(int tier, int manaAmount, int useDurationTicks, Properties properties) {
        // The value passed is tier * 3, so a tier 5 potion passes 15.
        super(properties.m_41503_(tier * 3));
        this.tier = tier;
        this.manaAmount = manaAmount;
        this.useDurationTicks = useDurationTicks;
    }

    public int getTier() {
        return tier;
    }

    /**
     * Only starts the use; the effect comes in m_5922_ once the drink completes. The stack counts
     * as empty when m_41773_ has reached m_41776_, unless m_7500_ is true.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_36335_().m_41519_(this))
            return InteractionResultHolder.m_19100_(stack);

        // Starting to drink with an empty potion has no effect, so don't start the animation at all.
        if (!player.m_7500_() && stack.m_41773_() >= stack.m_41776_())
            return InteractionResultHolder.m_19100_(stack);

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Server-authoritative: the whole effect (heal, durability loss, cooldown) happens only here.
        if (!(livingEntity instanceof ServerPlayer player) || (!player.m_7500_() && stack.m_41773_() >= stack.m_41776_()))
            return stack;

        ManaParryRewardLogic.restoreMana(player, manaAmount);

        // Damage is capped at m_41776_. At 14 of 15 it becomes 15, and the next m_7203_ then
        // refuses the stack.
        if (!player.m_7500_())
            stack.m_41721_(Math.min(stack.m_41773_() + 1, stack.m_41776_()));

        // The cooldown is keyed on this item, which m_7203_ checks with m_41519_ before any new
        // drink.
        player.m_36335_().m_41524_(this, cooldownTicks());
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return useDurationTicks;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237110_("item.mana_parry_reward.mana_potion.tooltip.heal", manaAmount).m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237110_("item.mana_parry_reward.mana_potion.tooltip.cooldown",
                formatSeconds(ManaParryRewardConfig.getPotionCooldownSeconds(tier))).m_130940_(ChatFormatting.GRAY));
    }

    private int cooldownTicks() {
        // Converts seconds to ticks at 20 ticks per second, rounded: 2.5 s gives 50 ticks and 1.23
        // s gives 25.
        return (int) Math.round(ManaParryRewardConfig.getPotionCooldownSeconds(tier) * 20.0D);
    }

    private static String formatSeconds(double seconds) {
        // Whole values drop the decimal, so 3.0 shows as 3 while 2.5 stays 2.5.
        return seconds == Math.floor(seconds) ? String.valueOf((int) seconds) : String.valueOf(seconds);
    }
}
