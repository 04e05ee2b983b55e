// Stand-in for the game.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only four of the game's formatting codes exist here.
     */
    WHITE('f'), YELLOW('e'), AQUA('b'), LIGHT_PURPLE('d');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    public char m_178510_() {
        return code;
    }
}
