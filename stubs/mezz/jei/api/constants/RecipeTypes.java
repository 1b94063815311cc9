// Stands in for JEI's recipe types of the game.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeTypes {
    public static final RecipeType<IJeiBrewingRecipe> BREWING = new RecipeType<>(
            ResourceLocation.fromNamespaceAndPath("minecraft", "brewing"), IJeiBrewingRecipe.class);

    private RecipeTypes() {
    }
}
