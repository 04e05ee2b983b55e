/*
 * Declares eleven attributes in a deferred register under obscure_api. The register helper creates
 * each lazily, with its default and a range from -1024 to 1024. As a MOD-bus subscriber,
 * addAttributes adds every register entry to EntityType.f_20532_ when the attribute-modification
 * event fires. Each getter reads one attribute through m_21133_ and narrows the double to float.
 * All of them need the register to have fired first.
 */
package com.midelix.obscureapi.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's attributes, added to players. Each default is the neutral value that the stats
 * tooltip compares with, and each name is the lang key that the tooltip reads.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ObscureAPIAttributes {
    /**
     * Written as a literal that equals ObscureAPI.MODID, so ids read like
     * obscure_api:magic_damage.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "obscure_api");

    public static final RegistryObject<Attribute> MAGIC_DAMAGE = register("magic_damage", "magicDamage", 0.0);
    public static final RegistryObject<Attribute> CRITICAL_HIT = register("critical_hit", "criticalHit", 0.0);
    /**
     * Critical damage starts at 2.0 and healing power at 1.0; the other nine start at 0.0.
     */
    public static final RegistryObject<Attribute> CRITICAL_DAMAGE = register("critical_damage", "criticalDamage", 2.0);
    public static final RegistryObject<Attribute> ACCURACY = register("accuracy", "accuracy", 0.0);
    public static final RegistryObject<Attribute> PENETRATION = register("penetration", "penetration", 0.0);
    public static final RegistryObject<Attribute> MAGIC_RESISTANCE = register("magic_resistance", "magicResistance", 0.0);
    public static final RegistryObject<Attribute> RESILIENCE = register("resilience", "resilience", 0.0);
    public static final RegistryObject<Attribute> DODGE = register("dodge", "dodge", 0.0);
    public static final RegistryObject<Attribute> PARRY = register("parry", "parry", 0.0);
    public static final RegistryObject<Attribute> REGENERATION = register("regeneration", "regeneration", 0.0);
    public static final RegistryObject<Attribute> HEALING_POWER = register("healing_power", "healingPower", 1.0);

    private static RegistryObject<Attribute> register(String name, String key, double defaultValue) {
        // The name uses the camel-case key, not the registry name. register("magic_damage",
        // "magicDamage", 0.0) gives the id obscure_api:magic_damage and the name
        // obscure_api.magicDamage. The supplier runs when the register fires.
        return ATTRIBUTES.register(name, () -> new RangedAttribute("obscure_api." + key, defaultValue, -1024.0, 1024.0));
    }

    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        // Loops over every register entry, so a new field made through register is added with no
        // change here.
        for (RegistryObject<Attribute> attribute : ATTRIBUTES.getEntries())
            event.add(EntityType.f_20532_, attribute.get());
    }

    public static float getMagicDamage(Player player) {
        // Each getter calls get(), which needs the attribute to be registered, and casts the
        // double to float. For example, the critical damage default of 2.0 comes back as 2.0f.
        return (float) player.m_21133_(MAGIC_DAMAGE.get());
    }

    public static float getCriticalHit(Player player) {
        return (float) player.m_21133_(CRITICAL_HIT.get());
    }

    public static float getCriticalDamage(Player player) {
        return (float) player.m_21133_(CRITICAL_DAMAGE.get());
    }

    public static float getAccuracy(Player player) {
        return (float) player.m_21133_(ACCURACY.get());
    }

    public static float getPenetration(Player player) {
        return (float) player.m_21133_(PENETRATION.get());
    }

    public static float getMagicResistance(Player player) {
        return (float) player.m_21133_(MAGIC_RESISTANCE.get());
    }

    public static float getResilience(Player player) {
        return (float) player.m_21133_(RESILIENCE.get());
    }

    public static float getDodge(Player player) {
        return (float) player.m_21133_(DODGE.get());
    }

    public static float getParry(Player player) {
        return (float) player.m_21133_(PARRY.get());
    }

    public static float getRegeneration(Player player) {
        return (float) player.m_21133_(REGENERATION.get());
    }

    public static float getHealingPower(Player player) {
        return (float) player.m_21133_(HEALING_POWER.get());
    }
}
