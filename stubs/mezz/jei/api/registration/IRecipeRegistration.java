// Stands in for JEI's recipe registration, interface and implementation in one.
package mezz.jei.api.registration;

import java.util.*;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.vanilla.*;

import net.minecraft.world.item.ItemStack;

public class IRecipeRegistration implements IVanillaRecipeFactory {
    private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();

    private record BrewingRecipe(List<ItemStack> ingredients, ItemStack potionInput, ItemStack potionOutput)
            implements IJeiBrewingRecipe {
    }

    public IVanillaRecipeFactory getVanillaRecipeFactory() {
        return this;
    }

    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType, key -> new ArrayList<>()).addAll(added);
    }

    /**
     * getRecipes exists only in this stub; JEI's registration offers no way to read recipes back.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> recipeType) {
        return (List<T>) recipes.getOrDefault(recipeType, List.of());
    }

    @Override
    public IJeiBrewingRecipe createBrewingRecipe(List<ItemStack> ingredients, ItemStack potionInput,
            ItemStack potionOutput) {
        return new BrewingRecipe(ingredients, potionInput, potionOutput);
    }
}
