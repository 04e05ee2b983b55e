/*
 * Tests OBSPlayerInventory's stat text and totals for a fresh client player. It covers the neutral
 * values, a talent's resilience modifier being added once and then removed, and max health under
 * all three modifier operations. It also covers attack damage from the main-hand stack plus a
 * strength effect, and how putStat picks a colour against a neutral value.
 */
package com.midelix.obscureapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.midelix.obscureapi.client.screen.OBSPlayerInventory;
import com.midelix.obscureapi.registry.ObscureAPIAttributes;
import com.midelix.obscureapi.world.talents.EnhancedResilienceTalent;

import java.text.DecimalFormat;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.AttackDamageMobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StatsTest {
    private Player player;

    @BeforeEach
    void player() {
        Started.mod();
        player = new Player(new Level(), "Steve");
        // getStats takes no player, so the player under test is set as the client player in
        // f_91074_.
        Minecraft.m_91087_().f_91074_ = player;
    }

    @Test
    void freshPlayerShowsNeutralStats() {
        String stats = OBSPlayerInventory.getStats().getString();
        // Neutral values show in §8. Critical damage 2.0 reads "200% (2)" and healing power 1.0
        // reads "100%".
        assertTrue(stats.startsWith("§6Attributes\n§7Attack\n §81 Attack Damage\n §80 Magic Damage\n §8200% (2) Critical Damage\n"), stats);
        assertTrue(stats.contains("\n §820 Max Health\n §80 Regeneration\n §8100% Healing Power\n §8100% Speed"), stats);
    }

    @Test
    void resilienceTalentAddsOnceAndRemoves() {
        EnhancedResilienceTalent talent = new EnhancedResilienceTalent();
        // Added twice, yet only one ADDITION modifier is left, so a repeated add does not stack.
        talent.addAttributeModifiers(player);
        talent.addAttributeModifiers(player);
        AttributeInstance resilience = player.m_21051_(ObscureAPIAttributes.RESILIENCE.get());
        assertEquals(1, resilience.m_22104_(Operation.ADDITION).size());
        // 10% above the neutral 0 shows in §9; after removal, 0% goes back to §8.
        assertTrue(OBSPlayerInventory.getStats().getString().contains(" §910% Resilience"));
        talent.removeAttributeModifiers(player);
        assertTrue(OBSPlayerInventory.getStats().getString().contains(" §80% Resilience"));
        assertEquals("Enhanced Resilience", talent.getName());
        assertEquals("+10% resilience", talent.getDescription());
        assertEquals("obscure_api:textures/talent/enhanced_resilience.png", talent.getIcon().toString());
        assertEquals("§e", talent.getRarityColor());
    }

    @Test
    void maxHealthSumsTotalMultipliers() {
        AttributeInstance health = player.m_21051_(Attributes.f_22276_);
        health.m_22125_(new AttributeModifier("add", 4.0, Operation.ADDITION));
        health.m_22125_(new AttributeModifier("base", 0.5, Operation.MULTIPLY_BASE));
        health.m_22125_(new AttributeModifier("total", 0.1, Operation.MULTIPLY_TOTAL));
        // 20 + 4 + 20 × 0.5 = 34, and 34 × (1 + 0.1) = 37.4. With a second 0.1 the total
        // multipliers add up: 34 × 1.2 = 40.8, not 34 × 1.21.
        assertEquals(37.4f, OBSPlayerInventory.getMaxHealth(player), 1e-4);
        health.m_22125_(new AttributeModifier("total", 0.1, Operation.MULTIPLY_TOTAL));
        assertEquals(40.8f, OBSPlayerInventory.getMaxHealth(player), 1e-4);
    }

    @Test
    void damageCountsMainHandStackAndStrength() {
        Item sword = new Item(new Item.Properties()) {
            @Override
            public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
                return ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier(new UUID(0, 1), "sword", 6.0, Operation.ADDITION));
            }
        };
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        // The player's base attack damage of 1 plus the sword's 6 gives 7.
        assertEquals(7.0f, OBSPlayerInventory.getDamage(player), 1e-6);
        AttackDamageMobEffect strength = new AttackDamageMobEffect(3.0);
        strength.m_19485_().put(Attributes.f_22281_, new AttributeModifier(new UUID(0, 2), "strength", 0.0, Operation.ADDITION));
        player.m_7292_(new MobEffectInstance(strength, 100, 1));
        // At amplifier 1 the strength effect adds 3.0 × 2 = 6, raising the 7 to 13.
        assertEquals(13.0f, OBSPlayerInventory.getDamage(player), 1e-6);
    }

    @Test
    void putStatColoursAboveBelowAndEqual() {
        DecimalFormat df = new DecimalFormat("###");
        // Above the neutral value the given colour is used (§2); below it, §c; equal to it, §8
        // whatever colour is passed. The "###" format prints whole numbers.
        assertEquals("§25", OBSPlayerInventory.putStat(5, 0, "§2", df));
        assertEquals("§c-1", OBSPlayerInventory.putStat(-1, 0, "§2", df));
        assertEquals("§820", OBSPlayerInventory.putStat(20, 20, "§9", df));
    }
}
