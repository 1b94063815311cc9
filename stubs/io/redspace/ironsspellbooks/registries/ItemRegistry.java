// Stands in for Iron's Spellbooks' items: the two inks.
package io.redspace.ironsspellbooks.registries;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public final class ItemRegistry {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "irons_spellbooks");

    /**
     * Plain items here; the mod's inks are ink items bearing a spell rarity.
     */
    public static final RegistryObject<Item> EPIC_INK = ITEMS.register("epic_ink", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LEGENDARY_INK = ITEMS.register("legendary_ink",
            () -> new Item(new Item.Properties()));

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

    private ItemRegistry() {
    }
}
