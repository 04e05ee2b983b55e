// Stand-in for the game.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    /**
     * Host side: the tags this item is bound to, which the game reads from data packs.
     */
    public final Set<TagKey<Item>> tags = new HashSet<>();
    final Rarity rarity;

    public Item(Properties properties) {
        rarity = properties.rarity;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public String m_5524_() {
        // A slash in the registry path stays a slash here, whereas the game turns it into a dot.
        return "item." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_();
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The game starts eating when the item is food. Nothing is food here, so this always
        // passes.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
