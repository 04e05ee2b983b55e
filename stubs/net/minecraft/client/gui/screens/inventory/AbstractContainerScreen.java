// Stand-in for the game.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;

    /**
     * The menu and inventory are ignored here; the game's screen keeps the menu and the
     * inventory's display name.
     */
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        m_7286_(pose, partialTick, mouseX, mouseY);
        super.m_6305_(pose, mouseX, mouseY, partialTick);
    }

    protected abstract void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY);
}
