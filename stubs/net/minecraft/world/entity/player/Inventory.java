// Stand-in for the game.
package net.minecraft.world.entity.player;

/**
 * Holds no items here, unlike the game's inventory.
 */
public class Inventory {
}
