// Stand-in for the game.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V extends ForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> values = new HashMap<>();

    void register(V value) {
        // A repeated name silently replaces the old entry here.
        values.put(value.getRegistryName(), value);
    }

    public V getValue(ResourceLocation name) {
        return values.get(name);
    }
}
