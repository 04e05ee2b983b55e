/*
 * Tests using an upgrade material from the main hand on a stack in the off hand. The checks cover
 * the stack's upgrade_level tag, the materials left, the cooldown, the stack's modifiers and the
 * damage that OBSPlayerInventory.getDamage reports. The use helper fills both hands, calls the
 * material's m_7203_ and returns the off-hand stack for the assertions. Uses that do not fit must
 * leave the level, the count and the AttributeModifiers tag unchanged.
 */
package com.midelix.obscureapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.midelix.obscureapi.client.screen.OBSPlayerInventory;
import com.midelix.obscureapi.events.UpgradeMaterialUseEvent;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UpgradeTest {
    /**
     * Test weapon whose m_7167_ gives one 6.0 ADDITION modifier on f_22281_ for any slot.
     */
    private static final Item SWORD = new Item(new Item.Properties()) {
        @Override
        public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
            return ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier("sword", 6.0, AttributeModifier.Operation.ADDITION));
        }
    };
    private final Level level = new Level();
    private Player player;

    @BeforeEach
    void player() {
        Started.mod();
        player = new Player(level, "Steve");
    }

    /**
     * The off hand is filled before the call so the material finds its target there; in these
     * stubs only main-hand changes move item modifiers onto the player.
     */
    private ItemStack use(String material, int count, Item item, int upgradeLevel) {
        Item materialItem = item(material);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(materialItem, count));
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128405_("upgrade_level", upgradeLevel);
        player.m_21008_(InteractionHand.OFF_HAND, stack);
        materialItem.m_7203_(level, player, InteractionHand.MAIN_HAND);
        return stack;
    }

    private static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("obscure_api", path));
    }

    /**
     * A stack with no upgrade_level entry reads 0, as the stub CompoundTag returns 0 for a missing
     * key.
     */
    private static int level(ItemStack stack) {
        return stack.m_41784_().m_128451_("upgrade_level");
    }

    @Test
    void pricklyOpalUpgradesSwordInOffHand() {
        // Two opals on a level 6 sword: the level becomes 7, one opal is left and the opal item
        // has a cooldown of 14.
        ItemStack sword = use("prickly_opal", 2, SWORD, 6);
        assertEquals(7, level(sword));
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(14, player.m_36335_().cooldowns.get(item("prickly_opal")));
        // Moving the sword to the main hand puts its modifiers on the player; 6.5 x 1.2 = 7.8,
        // plus 1 = 8.8, times 1.06 = 9.328.
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        // (6 + 0.5) x (1 + 0.2) + 1, then x (1 + 0.06)
        assertEquals(9.328f, OBSPlayerInventory.getDamage(player), 1e-5);
    }

    @Test
    void onlyGivenBonusesAndConsumedMaterialsApply() {
        // A level 9 vial goes to 10 and carries a single 2.0 main-hand modifier, while the one
        // dragon_spine is used up.
        ItemStack vial = use("dragon_spine", 1, item("vial_of_knowledge"), 9);
        assertEquals(10, level(vial));
        assertEquals(List.of(2.0), vial.m_41638_(EquipmentSlot.MAINHAND).values().stream().map(AttributeModifier::m_22218_).toList());
        assertEquals(0, player.m_21205_().m_41613_());
        // The creative_stick used on a level 0 sword stays in the hand with a count of 1.
        use("creative_stick", 1, SWORD, 0);
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void unfitUpgradesChangeNothing() {
        // Neither use may add the AttributeModifiers tag or change a level; the count checked
        // below is of the two sharp_rib left in the main hand after the second call.
        ItemStack low = use("prickly_opal", 2, SWORD, 5);
        ItemStack notWeapon = use("sharp_rib", 2, item("vial_of_knowledge"), 0);
        for (ItemStack stack : List.of(low, notWeapon))
            assertFalse(stack.m_41784_().m_128441_("AttributeModifiers"));
        assertEquals(List.of(5, 0, 2), List.of(level(low), level(notWeapon), player.m_21205_().m_41613_()));
        // Running the event directly with the vial in the main hand must leave the untouched
        // sword's m_41783_ null.
        ItemStack sword = new ItemStack(SWORD);
        player.m_21008_(InteractionHand.OFF_HAND, sword);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("vial_of_knowledge")));
        UpgradeMaterialUseEvent.execute(player);
        assertNull(sword.m_41783_());
    }
}
