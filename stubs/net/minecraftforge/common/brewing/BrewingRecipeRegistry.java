// Stands in for Forge's brewing recipe registry.
package net.minecraftforge.common.brewing;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public final class BrewingRecipeRegistry {
    private static final List<IBrewingRecipe> recipes = new ArrayList<>();

    public static boolean addRecipe(IBrewingRecipe recipe) {
        return recipes.add(recipe);
    }

    public static List<IBrewingRecipe> getRecipes() {
        return List.copyOf(recipes);
    }

    // The first recipe with an output wins; a bottle must stand alone.
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.isEmpty() || input.getCount() != 1) {
            return ItemStack.f_41583_;
        }
        for (IBrewingRecipe recipe : recipes) {
            ItemStack output = recipe.getOutput(input, ingredient);
            if (!output.isEmpty()) {
                return output;
            }
        }
        return ItemStack.f_41583_;
    }

    private BrewingRecipeRegistry() {
    }
}
