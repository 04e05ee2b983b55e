// Stand-in for the game.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public V setRegistryName(ResourceLocation name) {
        // Forge refuses a second name; this stub overwrites it.
        registryName = name;
        return (V) this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
