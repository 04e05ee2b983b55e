/*
 * Holds a talent's registry id, rarity and a map of attribute modifiers that subclasses fill in
 * their constructors, then applies those modifiers to a player's attribute map or takes them off
 * again. Display data such as the icon path, translated name, description and rarity colour prefix
 * are all derived from the registry id or rarity, so a talent stores nothing else.
 */
package com.midelix.obscureapi.world.talents;

import com.google.common.collect.Maps;
import com.midelix.obscureapi.utils.TextUtils;

import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Rarity;

public abstract class ObscureTalent {

    /**
     * Keyed by attribute, so adding a second modifier for the same attribute replaces the first.
     */
    private final Map<Attribute, AttributeModifier> ATTRIBUTES = Maps.newHashMap();
    private final ResourceLocation REGISTRY;
    private final Rarity RARITY;

    public ObscureTalent(ResourceLocation registry, Rarity rarity) {
        REGISTRY = registry;
        RARITY = rarity;
    }

    public void addAttributeModifier(Attribute attribute, String uuid, double modifier, AttributeModifier.Operation operation) {
        // UUID.fromString throws on a malformed string; the name is given as a method reference,
        // so the modifier receives getName as a supplier rather than a fixed string.
        final AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(uuid), this::getName, modifier, operation);
        ATTRIBUTES.put(attribute, attributemodifier);
    }

    public void addAttributeModifiers(Player player) {
        final AttributeMap attributeMap = player.m_21204_();

        for (Map.Entry<Attribute, AttributeModifier> entry : ATTRIBUTES.entrySet()) {
            final AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());

            // Attributes that the player's map does not contain are skipped silently, here and in
            // removeAttributeModifiers.
            if (attributeinstance != null) {
                final AttributeModifier attributemodifier = entry.getValue();
                // Replace any existing copy with a fresh transient modifier
                attributeinstance.m_22130_(attributemodifier);
                // The copy carries the same four values as the stored modifier, so the object
                // handed to the player is never the instance kept in the map.
                attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), attributemodifier.m_22214_(), attributemodifier.m_22218_(), attributemodifier.m_22217_()));
            }
        }
    }

    public void removeAttributeModifiers(Player player) {
        final AttributeMap attributeMap = player.m_21204_();

        for (Map.Entry<Attribute, AttributeModifier> entry : ATTRIBUTES.entrySet()) {
            final AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());

            if (attributeinstance != null) {
                attributeinstance.m_22130_(entry.getValue());
            }
        }
    }

    public int getUseCooldown() {
        return 0;
    }

    public boolean hasAttributes() {
        return !ATTRIBUTES.isEmpty();
    }

    public ResourceLocation getRegistry() {
        return REGISTRY;
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation(getRegistry().m_135827_(), "textures/talent/" + getRegistry().m_135815_() + ".png");
    }

    public String getName() {
        return TextUtils.translation("talent." + getRegistry().m_135827_() + "." + getRegistry().m_135815_());
    }

    public String getDescription() {
        // Same key as getName with .desc appended.
        return TextUtils.translation("talent." + getRegistry().m_135827_() + "." + getRegistry().m_135815_() + ".desc");
    }

    public Rarity getRarity() {
        return RARITY;
    }

    public String getRarityColor() {
        return "§" + getRarity().f_43022_.m_178510_();
    }

}
