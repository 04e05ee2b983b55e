// Stand-in for the game.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    /**
     * Host side: the partial tick of the frame being drawn.
     */
    public float frameTime;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public float m_91297_() {
        return frameTime;
    }

    /**
     * The stand-in's window is 400 x 240 GUI pixels.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null)
            screen.m_6575_(this, 400, 240);
    }
}
