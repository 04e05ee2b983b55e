/*
 * Checks the tooltip text that handlers on the Forge event bus give three registered items: a lore
 * line and then knowledge lines for one, two upgrade lines for another, and nothing for the third.
 */
package com.midelix.obscureapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class TooltipsTest {
    /**
     * Posts an ItemTooltipEvent for a fresh stack of the item with the given full id, then returns
     * the plain text of whatever handlers added to the empty line list.
     */
    private static List<String> tooltip(String item) {
        Started.mod();
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item))), lines));
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void loreThenKnowledgeLines() {
        assertEquals(List.of("§8§oIt glows with everything it has learned", "§7Knowledge is shown on items:", "§7read their tooltips"), tooltip("obscure_api:vial_of_knowledge"));
        assertEquals(List.of("§7Upgrade material for weapons from level 6 to 9", "§7Use it with the weapon in the off hand"), tooltip("obscure_api:prickly_opal"));
        assertEquals(List.of(), tooltip("obscure_api:sharp_rib"));
    }
}
