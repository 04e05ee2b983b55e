/*
 * Hooks mod setup: common setup attaches the crafting message listener and registers five upgrade
 * materials keyed by item id, and client setup starts tooltips and adds lore and knowledge
 * entries.
 */
package com.midelix.obscureapi;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Init {
    @SubscribeEvent
    public static void initCommon(final FMLCommonSetupEvent event) {
        // Attaches the crafting listener once during common setup.
        CraftMessage.init();
        // Each material is added under its item id; only creative_stick passes false as the first
        // argument.
        ItemUpgrade.material.add("obscure_api:sharp_rib", new ObscureUpgradeMaterial(true, "weapon", 0, 9, 0.0, 0.25, 0.0, "low", "normal", "low"));
        ItemUpgrade.material.add("obscure_api:shard_of_tourmaline", new ObscureUpgradeMaterial(true, "weapon", 0, 9, 0.2, 0.02, 0.0, "normal", "low", "low"));
        ItemUpgrade.material.add("obscure_api:prickly_opal", new ObscureUpgradeMaterial(true, "weapon", 6, 9, 0.5, 0.2, 0.06, "high", "normal", "normal"));
        ItemUpgrade.material.add("obscure_api:dragon_spine", new ObscureUpgradeMaterial(true, "items", 9, 9, 2.0, -2.0, -2.0, "high", "false", "false"));
        ItemUpgrade.material.add("obscure_api:creative_stick", new ObscureUpgradeMaterial(false, "items", 0, 9, 999.0, -999.0, -999.0, "high", "false", "false"));
    }

    @SubscribeEvent
    public static void initClient(final FMLClientSetupEvent event) {
        // ObscureTooltips.init runs before any entry is added; vial_of_knowledge is registered in
        // both Lore and Knowledge.
        ObscureTooltips.init();
        ObscureTooltips.Lore.add("obscure_api:vial_of_knowledge", 1);
        ObscureTooltips.Knowledge.add("obscure_api:vial_of_knowledge", 2);
        ObscureTooltips.Knowledge.add("obscure_api:shard_of_tourmaline", 2);
        ObscureTooltips.Knowledge.add("obscure_api:prickly_opal", 2);
        ObscureTooltips.Knowledge.add("obscure_api:dragon_spine", 2);
    }
}
