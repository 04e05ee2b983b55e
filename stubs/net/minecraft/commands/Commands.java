// Stand-in for the game.
// Reduced: records each command it is given, and parses or runs none.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    public final List<String> performed = new ArrayList<>();

    public int m_82117_(CommandSourceStack source, String command) {
        performed.add(command);
        return 0;
    }
}
