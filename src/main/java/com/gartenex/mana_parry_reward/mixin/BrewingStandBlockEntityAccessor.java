/*
 * Gives mixin code read access to the brewing stand block entity's private items list, which the
 * refill-time mixin uses to inspect slot contents.
 */
package com.gartenex.mana_parry_reward.mixin;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BrewingStandBlockEntity.class)
public interface BrewingStandBlockEntityAccessor {
    @Accessor("items")
    NonNullList<ItemStack> manaparryreward$getItems();
}
