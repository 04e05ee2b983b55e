/*
 * Adds translated lines to item tooltips. Nothing listens until init is called; after that, every
 * tooltip event looks up the stack's item id, first in Lore.LINES and then in Knowledge.LINES. It
 * appends as many lines as each map counts, so lore always comes before knowledge. The counts come
 * from the add methods and are keyed by the full id string. An item missing from a map adds
 * nothing for it.
 */
package com.midelix.obscureapi;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Appends lore lines, then knowledge lines, to the tooltips of the items named here. The n-th
 * line of obscure_api:vial_of_knowledge is the key lore.obscure_api.vial_of_knowledge.n, or
 * knowledge.obscure_api.vial_of_knowledge.n, n from 1.
 */
public class ObscureTooltips {
    public static void init() {
        MinecraftForge.EVENT_BUS.addListener(ObscureTooltips::onItemTooltip);
    }

    public static void onItemTooltip(ItemTooltipEvent event) {
        ResourceLocation item = event.getItemStack().m_41720_().getRegistryName();
        addLines(event.getToolTip(), "lore", item, Lore.LINES);
        addLines(event.getToolTip(), "knowledge", item, Knowledge.LINES);
    }

    private static void addLines(List<Component> tooltip, String kind, ResourceLocation item, Map<String, Integer> lines) {
        // The bound is read through getOrDefault on every pass. A count of 0, a negative count or
        // a missing key adds no lines. With "obscure_api:vial_of_knowledge" mapped to 2, n runs 1
        // and 2.
        for (int n = 1; n <= lines.getOrDefault(item.toString(), 0); n++)
            tooltip.add(new TranslatableComponent(kind + "." + item.m_135827_() + "." + item.m_135815_() + "." + n));
    }

    public static class Lore {
        public static final Map<String, Integer> LINES = Maps.newLinkedHashMap();

        /**
         * Adding the same item again replaces its count but keeps its first place in the map.
         */
        public static void add(String item, int lines) {
            LINES.put(item, lines);
        }
    }

    public static class Knowledge {
        public static final Map<String, Integer> LINES = Maps.newLinkedHashMap();

        /**
         * Same rule as Lore.add: a repeated item keeps its place and takes the new count.
         */
        public static void add(String item, int lines) {
            LINES.put(item, lines);
        }
    }
}
