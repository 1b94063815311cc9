/*
 * Changes how long a brewing stand takes when it refills a mana potion by replacing the 400-tick
 * brew time in its server tick. It reads the stand's slots through the accessor and checks the
 * ingredient slot first, then the three bottle slots. Every other brew keeps the normal constant.
 */
package com.gartenex.mana_parry_reward.mixin;

import com.gartenex.mana_parry_reward.ManaParryRewardConfig;
import com.gartenex.mana_parry_reward.brewing.ManaPotionRefillBrewingRecipe;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(BrewingStandBlockEntity.class)
public abstract class MixinBrewingStandRefillTime {

    /**
     * ModifyConstant passes each int 400 found in serverTick to this method, along with
     * serverTick's own arguments, and uses the return value in its place.
     */
    @ModifyConstant(
            method = "serverTick",
            constant = @Constant(intValue = 400)
    )
    private static int manaparryreward$customBrewTime(int constant, Level level, BlockPos pos, BlockState state,
            BrewingStandBlockEntity blockEntity) {
        NonNullList<ItemStack> items = ((BrewingStandBlockEntityAccessor) blockEntity).manaparryreward$getItems();
        // Slot 3 holds the ingredient, and slots 0 to 2 are the bottle slots scanned below.
        ItemStack ingredient = items.get(3);

        if (!ManaPotionRefillBrewingRecipe.isRefillIngredient(ingredient)) {
            return constant;
        }

        // One refillable bottle is enough to switch the whole brew to the configured time.
        for (int slot = 0; slot < 3; slot++) {
            if (ManaPotionRefillBrewingRecipe.isRefillableInput(items.get(slot))) {
                // Seconds times 20 ticks per second: a setting of 5 gives 100 ticks.
                return ManaParryRewardConfig.POTION_BREW_REFILL_SECONDS.get() * 20;
            }
        }

        return constant;
    }
}
