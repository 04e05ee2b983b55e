// Stand-in for the game.
// Reduced: draws nothing; calls its tooltip when rendered with the mouse over it.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Button {
    public int f_93620_;
    public int f_93621_;
    protected int f_93618_;
    protected int f_93619_;
    private final OnPress onPress;
    private final OnTooltip onTooltip;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress, OnTooltip onTooltip) {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
        this.onPress = onPress;
        this.onTooltip = onTooltip;
    }

    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        m_6303_(pose, mouseX, mouseY, partialTick);
    }

    public void m_6303_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        // No visible flag is checked here, unlike the game's widgets.
        if (mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_)
            onTooltip.m_93752_(this, pose, mouseX, mouseY);
    }

    public void m_5691_() {
        onPress.m_93750_(this);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public interface OnTooltip {
        void m_93752_(Button button, PoseStack pose, int mouseX, int mouseY);
    }
}
