// Stands in for Minecraft's brewing stand.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

public class BrewingStandBlockEntity {
    private final NonNullList<ItemStack> items = new NonNullList<>(5, ItemStack.f_41583_);
    private int brewTime;

    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public int getBrewTime() {
        return brewTime;
    }

    // A bottle and the ingredient that make a recipe start a brew; when it ends each bottle becomes its output.
    public static void serverTick(Level level, BlockPos pos, BlockState state, BrewingStandBlockEntity stand) {
        ItemStack[] outputs = new ItemStack[3];
        boolean brewable = false;
        for (int slot = 0; slot < 3; slot++) {
            outputs[slot] = BrewingRecipeRegistry.getOutput(stand.items.get(slot), stand.items.get(3));
            brewable |= !outputs[slot].isEmpty();
        }
        // Fuel in slot 4 is never needed or used, unlike Minecraft's blaze powder.
        if (stand.brewTime > 0) {
            // Minecraft also stops when the ingredient is swapped.
            if (!brewable) {
                stand.brewTime = 0;
            } else if (--stand.brewTime == 0) {
                for (int slot = 0; slot < 3; slot++) {
                    if (!outputs[slot].isEmpty()) {
                        stand.items.set(slot, outputs[slot]);
                    }
                }
                stand.items.get(3).m_41774_(1);
            }
        } else if (brewable) {
            stand.brewTime = 400;
        }
    }
}
