/*
 * Registers the mod's items and creative tab through Forge deferred registers: seven mana potion
 * tiers built from two parallel tables, one heal rune, and a tab that lists them all. The static
 * block fills MANA_POTIONS in tier order, and the tab depends on that order for both its icon and
 * its contents. The item and tab objects are built by their suppliers only when the registers run.
 */
package com.gartenex.mana_parry_reward.registry;

import com.gartenex.mana_parry_reward.item.HealRuneItem;
import com.gartenex.mana_parry_reward.item.ManaPotionItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "mana_parry_reward");
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "mana_parry_reward");

    /**
     * Mana per tier, indexed by tier minus one. This table must be the same length as
     * POTION_USE_DURATION_TICKS, because the loop reads both at the same index.
     */
    private static final int[] POTION_MANA = {
            20,
            30,
            40,
            50,
            60,
            70,
            80
    };

    /**
     * Drinking time in ticks for each tier: 26 ticks is 1.3 seconds at 20 ticks per second.
     */
    private static final int[] POTION_USE_DURATION_TICKS = {
            26,
            26,
            26,
            20,
            20,
            16,
            16
    };

    public static final List<RegistryObject<Item>> MANA_POTIONS = new ArrayList<>();

    static {
        for (int index = 0; index < POTION_MANA.length; index++) {

            // Tiers start at 1, so index 0 registers mana_potion1 with 20 mana and 26 ticks.
            int tier = index + 1;
            int mana = POTION_MANA[index];
            int useDurationTicks = POTION_USE_DURATION_TICKS[index];

            // The supplier captures this iteration's own local copies, so each registered potion
            // keeps its own tier values.
            MANA_POTIONS.add(ITEMS.register(
                    "mana_potion" + tier,
                    () -> new ManaPotionItem(tier, mana, useDurationTicks, new Item.Properties())
            ));
        }
    }

    public static final RegistryObject<Item> HEAL_RUNE = ITEMS.register("heal_rune",
            () -> new HealRuneItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<CreativeModeTab> MANA_PARRY_REWARD_TAB =
            CREATIVE_TABS.register("main",
                    () -> CreativeModeTab.builder()
                            .m_257737_(() -> new ItemStack(MANA_POTIONS.get(6).get()))
                            .m_257941_(Component.m_237115_("itemGroup.mana_parry_reward"))
                            .m_257501_((parameters, output) -> {
                                // Potions are added in tier order, with the heal rune last.
                                for (RegistryObject<Item> potion : MANA_POTIONS) {
                                    output.m_246326_(potion.get());
                                }

                                output.m_246326_(HEAL_RUNE.get());
                            })
                            .m_257652_());

    private ModItems() {
    }
}
