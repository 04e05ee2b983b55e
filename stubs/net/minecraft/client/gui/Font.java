// Stand-in for the game.
// Reduced: glyphs have no width here, so text is split at its line breaks only.
package net.minecraft.client.gui;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        return Arrays.stream(text.getString().split("\n")).map(FormattedCharSequence::new).toList();
    }
}
