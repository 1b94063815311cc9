// Stands in for one of Forge's registries: values by id.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public T getValue(ResourceLocation id) {
        return values.get(id);
    }

    public void register(ResourceLocation id, T value) {
        values.put(id, value);
    }
}
