// Stand-in for the game.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public static class InitScreenEvent extends ScreenEvent {
        public InitScreenEvent(Screen screen) {
            super(screen);
        }

        public void addListener(Button button) {
            getScreen().f_169369_.add(button);
        }
    }
}
