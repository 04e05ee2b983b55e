/*
 * Tests the two buttons added to the inventory screen, with the test player as the client player.
 * It checks how many there are, and that a book cover screen has none. It also checks where they
 * sit with and without an active effect, the tooltip lines shown when each is hovered, and that
 * pressing either opens a BookCoverScreen titled "Book Cover". The last test checks the world text
 * from OBSPlayerInventory.getWorld. OBSFactionHandler.FACTIONS is static, so it is cleared after
 * every test.
 */
package com.midelix.obscureapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midelix.obscureapi.client.screen.OBSPlayerInventory;
import com.midelix.obscureapi.client.screen.book.BookCoverScreen;
import com.midelix.obscureapi.client.screen.book.menu.BookCommonMenu;
import com.midelix.obscureapi.features.factions.OBSFaction;
import com.midelix.obscureapi.features.factions.OBSFactionHandler;
import com.mojang.blaze3d.vertex.PoseStack;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InventoryScreenTest {
    private final Minecraft minecraft = Minecraft.m_91087_();
    private Player player;
    private InventoryScreen screen;

    @BeforeEach
    void openInventory() {
        Started.mod();
        player = new Player(new Level(), "Steve");
        // The player goes into f_91074_ before m_91152_ opens the screen, so the screen is opened
        // with this player already there.
        minecraft.f_91074_ = player;
        screen = new InventoryScreen(player);
        minecraft.m_91152_(screen);
    }

    @AfterEach
    void clearFactions() {
        // Without clearing, factions added in one test would appear in the next test's factions
        // tooltip.
        OBSFactionHandler.FACTIONS.clear();
    }

    private List<String> hover(Button button) {
        // The first render at 0,0 places the buttons, whose positions change with effects. The
        // second render hovers one pixel inside the button's corner.
        screen.m_6305_(new PoseStack(), 0, 0, 0.0F);
        screen.m_6305_(new PoseStack(), button.f_93620_ + 1, button.f_93621_ + 1, 0.0F);
        // Lines are compared as plain text, with their § colour codes included.
        return screen.tooltip.stream().map(FormattedCharSequence::text).toList();
    }

    @Test
    void twoButtonsOnTheInventoryOnly() {
        assertEquals(2, screen.f_169369_.size());
        // The menu reads a BlockPos from its buffer in its constructor, so the position must be
        // written first with m_130064_.
        Screen book = new BookCoverScreen(new BookCommonMenu(1, player.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(new BlockPos(1, 2, 3))), player.m_150109_(), new TextComponent("Book"));
        minecraft.m_91152_(book);
        assertEquals(0, book.f_169369_.size());
    }

    @Test
    void buttonsPlacedByEffects() {
        Button stats = screen.f_169369_.get(0);
        Button factions = screen.f_169369_.get(1);
        screen.m_6305_(new PoseStack(), 0, 0, 0.0F);
        int left = screen.getGuiLeft();
        // With no effects, both buttons sit at left + 178, at heights 40 and 62. One effect moves
        // them to height 14, at left + 152 and left + 130: still 22 apart, but now side by side.
        assertEquals(List.of(left + 178, 40, left + 178, 62), List.of(stats.f_93620_, stats.f_93621_, factions.f_93620_, factions.f_93621_));
        player.m_7292_(new MobEffectInstance(new MobEffect(), 100, 0));
        screen.m_6305_(new PoseStack(), 0, 0, 0.0F);
        assertEquals(List.of(left + 152, 14, left + 130, 14), List.of(stats.f_93620_, stats.f_93621_, factions.f_93620_, factions.f_93621_));
    }

    @Test
    void hoverShowsStatsAndFactions() {
        // Critical damage shows as "200% (2)" from its 2.0 default, next to a max health of 20.
        assertTrue(hover(screen.f_169369_.get(0)).containsAll(List.of("§6Attributes", " §8200% (2) Critical Damage", " §820 Max Health")));
        assertEquals(List.of("§6Factions"), hover(screen.f_169369_.get(1)));
        OBSFactionHandler.FACTIONS.addAll(List.of(faction(true), faction(false), faction(false)));
        // One discovered faction and two undiscovered. For this ally, the label "#1Knights>§7#3 /
        // #4" gives " §aKnights". The > starts a new line, " §710 / 100", and then the two
        // undiscovered factions are counted over two lines.
        assertEquals(List.of("§6Factions", " §aKnights", " §710 / 100", " §82 undiscovered", " factions"), hover(screen.f_169369_.get(1)));
    }

    @Test
    void pressOpensBookCover() {
        // The buttons are copied first, because the screen is set again on every pass.
        for (Button button : List.copyOf(screen.f_169369_)) {
            // The screen is reopened each time, because pressing a button leaves the client on the
            // book screen.
            minecraft.m_91152_(screen);
            button.m_5691_();
            BookCoverScreen book = assertInstanceOf(BookCoverScreen.class, minecraft.f_91080_);
            assertEquals("Book Cover", book.m_96636_().getString());
        }
    }

    @Test
    void worldTextIsFilled() {
        // A fresh client shows the region Common and no events.
        assertEquals("§6World\n§7Region: §fCommon\n§7Events: §8None", OBSPlayerInventory.getWorld().getString());
    }

    private static OBSFaction faction(boolean discovered) {
        return new OBSFaction() {
            public boolean isDiscovered(Player player) {
                return discovered;
            }

            public int getRep(Player player) {
                return 10;
            }

            public boolean isAlly(Player player) {
                return true;
            }

            public boolean isNeutral(Player player) {
                return false;
            }

            public String getLabel() {
                return "#1Knights>§7#3 / #4";
            }

            public int getMaxRep() {
                return 100;
            }
        };
    }
}
