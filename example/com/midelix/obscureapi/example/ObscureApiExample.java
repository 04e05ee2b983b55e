/*
 * Builds and starts the mod outside a running game, then lists the results. start loads the
 * language named by the id on ObscureAPI's @Mod annotation and constructs ObscureAPI, which hands
 * the item and attribute registers to the mod bus. It then puts each subscriber class on the bus
 * its annotation names and posts the attribute, common-setup and client-setup events, in that
 * order. main calls start once and prints the mod id, every item and attribute, and the material
 * and tooltip tables. The tests call start through Started.
 */
package com.midelix.obscureapi.example;

import com.midelix.obscureapi.Init;
import com.midelix.obscureapi.ItemUpgrade;
import com.midelix.obscureapi.ObscureAPI;
import com.midelix.obscureapi.ObscureTooltips;
import com.midelix.obscureapi.client.screen.OBSPlayerInventory;
import com.midelix.obscureapi.registry.ObscureAPIAttributes;

import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Does Forge's part of loading the mod, and no more, on the stand-in game; then prints what was
 * loaded.
 */
public class ObscureApiExample {
    private static final Class<?>[] SUBSCRIBERS = {Init.class, ObscureAPIAttributes.class, OBSPlayerInventory.class};

    public static void start() {
        Language.load(ObscureAPI.class.getAnnotation(Mod.class).value());
        // Constructed before any event is posted, so its registers are already on the mod bus when
        // setup runs.
        new ObscureAPI();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> subscriber : SUBSCRIBERS) {
            // A class whose annotation names Bus.MOD goes on the mod bus; any other goes on
            // MinecraftForge.EVENT_BUS. ObscureAPIAttributes names MOD, so its addAttributes
            // receives the event posted below.
            boolean mod = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (mod ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    public static void main(String[] args) {
        start();
        System.out.println("Loaded mod " + ObscureAPI.MODID);
        ObscureAPI.ITEMS.getEntries().forEach(item -> System.out.println("  item " + item.getId()));
        ObscureAPIAttributes.ATTRIBUTES.getEntries().forEach(attribute -> System.out.println("  attribute " + attribute.getId() + ", default " + attribute.get().m_22082_()));
        // These maps are LinkedHashMaps, so their entries print in the order they were added.
        ItemUpgrade.material.MATERIALS.forEach((item, material) -> System.out.println("  upgrade material " + item + ": " + material));
        ObscureTooltips.Lore.LINES.forEach((item, lines) -> System.out.println("  lore tooltip " + item + ": " + lines + " line(s)"));
        ObscureTooltips.Knowledge.LINES.forEach((item, lines) -> System.out.println("  knowledge tooltip " + item + ": " + lines + " line(s)"));
    }
}
