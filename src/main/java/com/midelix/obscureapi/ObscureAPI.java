/*
 * Sets up the mod's items. A static block queues five upgrade-material items on ITEMS, plus
 * vial_of_knowledge as a plain item. Each material overrides m_7203_: it first takes the
 * superclass result, then runs UpgradeMaterialUseEvent.execute with the player, and returns that
 * result unchanged. The constructor attaches ITEMS and ObscureAPIAttributes.ATTRIBUTES to the mod
 * event bus, so the queued suppliers run when the registries fire.
 */
package com.midelix.obscureapi;

import com.midelix.obscureapi.events.UpgradeMaterialUseEvent;
import com.midelix.obscureapi.registry.ObscureAPIAttributes;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The class Forge creates: registers the mod's items and attributes on the mod event bus.
 */
@Mod(ObscureAPI.MODID)
public class ObscureAPI {
    public static final String MODID = "obscure_api";
    /**
     * Created with MODID, so each name becomes an id such as obscure_api:sharp_rib.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    static {
        // The upgrade materials that Init names; using one upgrades the item in the off hand.
        for (String material : new String[] {"sharp_rib", "shard_of_tourmaline", "prickly_opal", "dragon_spine", "creative_stick"}) {
            // The supplier is only stored here; the register calls it later, making one anonymous
            // Item subclass per material.
            ITEMS.register(material, () -> new Item(new Item.Properties()) {
                @Override
                public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
                    // The result is taken before the event runs and is returned as it was, so the
                    // event leaves the returned holder unchanged.
                    InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);
                    UpgradeMaterialUseEvent.execute(entity);
                    return result;
                }
            });
        }
        ITEMS.register("vial_of_knowledge", () -> new Item(new Item.Properties()));
    }

    public ObscureAPI() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both registers must be on the bus before the registry events fire, or their entries are
        // never created.
        ITEMS.register(bus);
        ObscureAPIAttributes.ATTRIBUTES.register(bus);
    }
}
