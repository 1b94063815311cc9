package com.gartenex.mana_parry_reward.brewing;

import com.gartenex.mana_parry_reward.item.ManaPotionItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Allows used (damaged) tier 5+ Mana Potions to be refilled at a Brewing Stand
 * using Epic or Legendary Ink (Iron's Spellbooks items), producing a fresh
 * potion of the same item.
 */
public final class ManaPotionRefillBrewingRecipe implements IBrewingRecipe {

    /** The lowest tier this recipe applies to. */
    private static final int MIN_TIER = 5;

    /**
     * All three conditions must hold. Tiers below MIN_TIER never qualify.
     */
    public static boolean isRefillableInput(ItemStack stack) {
        return stack.m_41720_() instanceof ManaPotionItem potion
                && potion.getTier() >= MIN_TIER
                && stack.m_41768_();
    }

    public static boolean isRefillIngredient(ItemStack stack) {
        Item item = stack.m_41720_();
        // The ink items are looked up in the registry on every call rather than cached.
        return item == ForgeRegistries.ITEMS.getValue(
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "epic_ink"))
                || item == ForgeRegistries.ITEMS.getValue(
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "legendary_ink"));
    }

    @Override
    public boolean isInput(ItemStack stack) {
        return isRefillableInput(stack);
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        return isRefillIngredient(stack);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Both checks run again because the output may be requested for any input and ingredient
        // pair. A mismatch yields the empty stack, meaning no result.
        if (isRefillableInput(input) && isRefillIngredient(ingredient)) {
            // A new stack of the same item, so the output is a fresh potion and nothing else from
            // the input carries over.
            return new ItemStack(input.m_41720_());
        }
        return ItemStack.f_41583_;
    }
}
