package com.gartenex.mana_parry_reward.integration.jei;

import com.gartenex.mana_parry_reward.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * JEI integration. Shows brewing recipes that refill mana potions from tier 5 upwards using
 * {@code irons_spellbooks:epic_ink} or {@code irons_spellbooks:legendary_ink}.
 */
@JeiPlugin
public final class ManaParryRewardJeiPlugin implements IModPlugin {

    /**
     * JEI expects this id to be unique among plugins.
     */
    private static final ResourceLocation PLUGIN_UID = ResourceLocation.fromNamespaceAndPath(
            "mana_parry_reward", "jei_plugin");

    /** Lowest potion tier that gets a refill recipe. */
    private static final int MIN_BREWABLE_TIER = 5;

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        IVanillaRecipeFactory factory = registration.getVanillaRecipeFactory();

        // A missing ink item becomes lookupItem's fallback instead of failing plugin loading.
        List<ItemStack> inks = List.of(
                new ItemStack(lookupItem("irons_spellbooks", "epic_ink")),
                new ItemStack(lookupItem("irons_spellbooks", "legendary_ink")));

        List<IJeiBrewingRecipe> recipes = new ArrayList<>();
        // Tiers are 1-based and list indices 0-based. With 7 potions, tiers 5 to 7 use indices 4
        // to 6. With fewer than 5 potions, no recipe is added.
        for (int tier = MIN_BREWABLE_TIER; tier <= ModItems.MANA_POTIONS.size(); tier++) {
            Item potionItem = ModItems.MANA_POTIONS.get(tier - 1).get();

            // Half-used potion item (durability at half of max) as the recipe input.
            ItemStack halfUsed = new ItemStack(potionItem);
            // Integer division rounds down, so a max of 15 gives 7.
            halfUsed.m_41721_(halfUsed.m_41776_() / 2);

            // Full potion item (undamaged) = the refilled potion recipe output.
            ItemStack refilled = new ItemStack(potionItem);

            recipes.add(factory.createBrewingRecipe(inks, halfUsed, refilled));
        }

        // All refill recipes are registered in one batch under the brewing type.
        registration.addRecipes(RecipeTypes.BREWING, recipes);
    }

    /**
     * Never returns null, so the ItemStack constructors above always get an item.
     */
    private static Item lookupItem(String namespace, String path) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath(namespace, path));
        return item != null ? item : Items.f_41852_;
    }
}
