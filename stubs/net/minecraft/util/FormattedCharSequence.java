// Stand-in for the game.
// Reduced to the text of one line.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
