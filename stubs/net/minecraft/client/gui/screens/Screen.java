// Stand-in for the game.
// Reduced: draws nothing; renders its widgets and records the last tooltip it was given.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public final List<Button> f_169369_ = new ArrayList<>();
    /**
     * Host side: the lines of the last tooltip rendered.
     */
    public List<? extends FormattedCharSequence> tooltip;

    protected Screen(Component title) {
        f_96539_ = title;
    }

    public Minecraft getMinecraft() {
        return f_96541_;
    }

    public Component m_96636_() {
        return f_96539_;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        m_7856_();
        // One event is posted after m_7856_ here, while Forge posts a Pre event before it and a
        // Post event after it.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.InitScreenEvent(this));
    }

    protected void m_7856_() {
    }

    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        for (Button button : f_169369_)
            button.m_6305_(pose, mouseX, mouseY, partialTick);
    }

    public void m_96617_(PoseStack pose, List<? extends FormattedCharSequence> lines, int mouseX, int mouseY) {
        tooltip = lines;
    }

    public void m_7333_(PoseStack pose) {
    }
}
