package com.midelix.obscureapi.events;

import com.midelix.obscureapi.ItemUpgrade;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class UpgradeMaterialUseEvent {
    public static void execute(Entity entity) {
        // A null entity does nothing: no cooldown and no upgrade.
        if (entity == null) return;
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
        }
        // Entities that are not LivingEntity get ItemStack.f_41583_ for both stacks, and
        // ItemUpgrade.upgrade still runs with them.
        ItemStack material = entity instanceof LivingEntity livingEntity
                ? livingEntity.m_21205_()
                : ItemStack.f_41583_;
        ItemStack hand = entity instanceof LivingEntity livingEntity
                ? livingEntity.m_21206_()
                : ItemStack.f_41583_;
        // Put the used material on a short cooldown
        if (entity instanceof Player player) {
            // This runs before the upgrade, so it reads the material's item as it was before the
            // call.
            player.m_36335_().m_41524_(material.m_41720_(), 14);
        }
        ItemUpgrade.upgrade(material, hand, entity);
    }
}
