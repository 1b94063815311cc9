// Stands in for JEI's brewing recipe.
package mezz.jei.api.recipe.vanilla;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IJeiBrewingRecipe {
    List<ItemStack> ingredients();

    ItemStack potionInput();

    ItemStack potionOutput();
}
