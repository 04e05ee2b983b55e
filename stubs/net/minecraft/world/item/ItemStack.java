// Stand-in for the game.
// The custom name is a field; the stack's own attribute modifiers are kept in its tag under
// "AttributeModifiers", as in the game, and replace the item's defaults once there.
package net.minecraft.world.item;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int count;
    private Component hoverName;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        m_41764_(count - amount);
    }

    public Component m_41786_() {
        return hoverName != null ? hoverName : new TranslatableComponent(m_41720_().m_5524_());
    }

    public ItemStack m_41714_(Component name) {
        hoverName = name;
        return this;
    }

    public Component m_41611_() {
        // The game also colours this name by rarity and adds a hover event, but this stub returns
        // plain bracketed text.
        return new TextComponent("[" + m_41786_().getString() + "]");
    }

    public Rarity m_41791_() {
        // In the game an enchanted stack is rarer than its item. Here enchantments never change
        // the rarity.
        return m_41720_().rarity;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return m_41720_().tags.contains(tag);
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    @SuppressWarnings("unchecked")
    private Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> modifiers() {
        return (Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>>) m_41784_().m_128423_("AttributeModifiers");
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        return tag != null && tag.m_128441_("AttributeModifiers") ? modifiers().getOrDefault(slot, ImmutableMultimap.of()) : m_41720_().m_7167_(slot);
    }

    public void m_41643_(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
        if (!m_41784_().m_128441_("AttributeModifiers"))
            tag.m_128365_("AttributeModifiers", new EnumMap<>(EquipmentSlot.class));
        modifiers().computeIfAbsent(slot, key -> ArrayListMultimap.create()).put(attribute, modifier);
    }
}
