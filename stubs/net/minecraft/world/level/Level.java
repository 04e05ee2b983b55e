// Stand-in for the game.
// A plain Level stands for a client-side level.
package net.minecraft.world.level;

public class Level implements LevelAccessor {
}
