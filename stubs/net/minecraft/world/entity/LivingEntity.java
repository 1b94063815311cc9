// Stands in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private InteractionHand usedHand;
    private int useTicksLeft;

    public LivingEntity(Level level, String name) {
        super(level, name);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void m_6672_(InteractionHand hand) {
        // Starts even with an empty hand or a use already running, unlike Minecraft, which ignores
        // both.
        usedHand = hand;
        ItemStack stack = m_21120_(hand);
        useTicksLeft = stack.m_41720_().m_8105_(stack);
    }

    // A use ends once its duration has passed, through the item's finishUsingItem.
    @Override
    public void tick() {
        if (usedHand != null && --useTicksLeft <= 0) {
            ItemStack stack = m_21120_(usedHand);
            setItemInHand(usedHand, stack.m_41720_().m_5922_(stack, m_9236_(), this));
            usedHand = null;
        }
    }
}
