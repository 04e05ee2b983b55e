/*
 * Checks the state left by starting the mod. All six items must be in the Forge item registry, and
 * the five materials must be in ItemUpgrade.material.MATERIALS in the order they were added. There
 * must be one lore entry and four knowledge entries, and a new player must start with the
 * attribute defaults.
 */
package com.midelix.obscureapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.midelix.obscureapi.registry.ObscureAPIAttributes;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersItemsAttributesMaterialsAndTooltips() {
        Started.mod();
        for (String item : List.of("sharp_rib", "shard_of_tourmaline", "prickly_opal", "dragon_spine", "creative_stick", "vial_of_knowledge"))
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("obscure_api", item)), item);
        // Copying the LinkedHashMap's key set keeps its order, so this also checks the order in
        // which the materials were added.
        assertEquals(List.of("obscure_api:sharp_rib", "obscure_api:shard_of_tourmaline", "obscure_api:prickly_opal", "obscure_api:dragon_spine", "obscure_api:creative_stick"),
                List.copyOf(ItemUpgrade.material.MATERIALS.keySet()));
        assertEquals(Map.of("obscure_api:vial_of_knowledge", 1), ObscureTooltips.Lore.LINES);
        assertEquals(4, ObscureTooltips.Knowledge.LINES.size());
        Player player = new Player(new Level(), "Steve");
        // The register defaults: 2.0 for critical damage and 0.0 for resilience.
        assertEquals(2.0, player.m_21133_(ObscureAPIAttributes.CRITICAL_DAMAGE.get()));
        assertEquals(0.0, player.m_21133_(ObscureAPIAttributes.RESILIENCE.get()));
    }
}
