package com.midelix.obscureapi.client.screen.book.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * The book's menu: it holds no slots, only the position written into its buffer.
 */
public class BookCommonMenu extends AbstractContainerMenu {
    public final BlockPos pos;

    public BookCommonMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        super(null, id);
        // The buffer must begin with a BlockPos, written as the test does with m_130064_; any
        // other leading data would be read as the position.
        this.pos = extraData.m_130135_();
    }

    /**
     * Always true, so this menu stays valid for every player.
     */
    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
