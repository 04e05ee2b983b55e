// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public boolean f_20911_;
    private final AttributeMap attributes;
    private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();

    public LivingEntity(EntityType<?> type, Level level, Component name) {
        super(level, name);
        attributes = new AttributeMap(type.attributes);
    }

    public AttributeMap m_21204_() {
        return attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return m_21051_(attribute).m_22135_();
    }

    public double m_21172_(Attribute attribute) {
        return m_21051_(attribute).m_22115_();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    // The game puts the held stack's modifiers on the entity on its next tick, and an effect's on adding it.
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            m_21205_().m_41638_(EquipmentSlot.MAINHAND).forEach((attribute, modifier) -> m_21051_(attribute).m_22130_(modifier));
            stack.m_41638_(EquipmentSlot.MAINHAND).forEach((attribute, modifier) -> m_21051_(attribute).m_22125_(modifier));
        }
        hands.put(hand, stack);
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        // Only sets the flag; the game also restarts the swing, records the hand and, on a server,
        // sends the swing to the players watching.
        f_20911_ = true;
    }

    /**
     * Accepts every effect and replaces any effect of the same kind, while the game can refuse an
     * effect and merges it with a current one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effect.m_19544_().m_19485_().forEach((attribute, modifier) -> {
            m_21051_(attribute).m_22130_(modifier);
            m_21051_(attribute).m_22125_(new AttributeModifier(modifier.m_22209_(), modifier.m_22214_(), effect.m_19544_().m_7048_(effect.m_19564_(), modifier), modifier.m_22217_()));
        });
        activeEffects.put(effect.m_19544_(), effect);
        return true;
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return activeEffects;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }
}
