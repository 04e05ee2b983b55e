package com.midelix.obscureapi.features.factions;

import net.minecraft.world.entity.player.Player;

/**
 * A faction, as other mods hand it in through OBSFactionHandler.FACTIONS. In the label, #1 stands
 * for the standing colour, #3 for the reputation, #4 for the maximum, and > starts a new line.
 */
public interface OBSFaction {
    boolean isDiscovered(Player player);

    int getRep(Player player);

    boolean isAlly(Player player);

    boolean isNeutral(Player player);

    /**
     * Example: "#1Knights>§7#3 / #4" with reputation 10 of 100 shows as "Knights" and then "§710 /
     * 100".
     */
    String getLabel();

    int getMaxRep();
}
