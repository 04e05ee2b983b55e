package com.midelix.obscureapi;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

/**
 * Item upgrades driven by registered materials. The level lives on the hand stack's tag as
 * upgrade_level.
 */
public class ItemUpgrade {
    /**
     * The upgrade materials, by item id.
     */
    public static class material {
        public static final Map<String, ObscureUpgradeMaterial> MATERIALS = Maps.newLinkedHashMap();

        public static void add(String item, ObscureUpgradeMaterial material) {
            // A second add for the same id replaces the material but keeps the first insertion
            // position.
            MATERIALS.put(item, material);
        }
    }

    /**
     * Adds the material's bonuses to the hand stack and raises its upgrade level by one, when the
     * material is registered and fits the stack; anything else changes nothing.
     */
    public static void upgrade(ItemStack material, ItemStack hand, Entity entity) {
        if (material.m_41619_() || hand.m_41619_())
            return;
        // Looked up by the registry name string, for example obscure_api:sharp_rib; an unknown
        // material changes nothing.
        ObscureUpgradeMaterial upgrade = ItemUpgrade.material.MATERIALS.get(material.m_41720_().getRegistryName().toString());
        // Read without creating a tag, so that a refused upgrade leaves the stack as it was.
        int level = hand.m_41783_() == null ? 0 : hand.m_41783_().m_128451_("upgrade_level");
        // Both level bounds are inclusive. The highest maxLevel in Init is 9, so those materials
        // take a stack to level 10 at most.
        if (upgrade == null || level < upgrade.minLevel() || level > upgrade.maxLevel()
                || upgrade.type().equals("weapon") && !hand.m_41638_(EquipmentSlot.MAINHAND).containsKey(Attributes.f_22281_))
            return;
        // A stack's own modifiers replace its item's defaults, so the defaults are copied first.
        if (!hand.m_41784_().m_128441_("AttributeModifiers"))
            hand.m_41638_(EquipmentSlot.MAINHAND).forEach((attribute, modifier) -> hand.m_41643_(attribute, modifier, EquipmentSlot.MAINHAND));
        addBonus(hand, upgrade.addition(), upgrade.additionGrade(), AttributeModifier.Operation.ADDITION);
        addBonus(hand, upgrade.multiplyBase(), upgrade.multiplyBaseGrade(), AttributeModifier.Operation.MULTIPLY_BASE);
        addBonus(hand, upgrade.multiplyTotal(), upgrade.multiplyTotalGrade(), AttributeModifier.Operation.MULTIPLY_TOTAL);
        // The level rises only after the bonuses are written, and the material is used last. A
        // refused upgrade returns before any of this.
        hand.m_41784_().m_128405_("upgrade_level", level + 1);
        if (upgrade.consumed())
            material.m_41774_(1);
    }

    private static void addBonus(ItemStack hand, double amount, String grade, AttributeModifier.Operation operation) {
        // Only the exact string "false" disables a bonus; any other grade, such as "low", applies
        // the full amount.
        if (!grade.equals("false"))
            hand.m_41643_(Attributes.f_22281_, new AttributeModifier("upgrade", amount, operation), EquipmentSlot.MAINHAND);
    }
}
