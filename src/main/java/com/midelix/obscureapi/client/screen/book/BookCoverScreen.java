/*
 * A container screen over BookCommonMenu. Its title goes to the superclass unchanged, and its
 * background step draws only m_7333_ with the given pose stack.
 */
package com.midelix.obscureapi.client.screen.book;

import com.midelix.obscureapi.client.screen.book.menu.BookCommonMenu;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The book's cover, titled by the component it is given.
 */
public class BookCoverScreen extends AbstractContainerScreen<BookCommonMenu> {
    public BookCoverScreen(BookCommonMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY) {
        this.m_7333_(pose);
    }
}
