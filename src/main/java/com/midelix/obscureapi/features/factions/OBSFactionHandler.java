package com.midelix.obscureapi.features.factions;

import java.util.ArrayList;
import java.util.List;

/**
 * The list is static and shared by every caller, and entries stay until removed, so the tests
 * clear it after each run.
 */
public class OBSFactionHandler {
    /**
     * The factions shown in the inventory, in the order they are added.
     */
    public static final List<OBSFaction> FACTIONS = new ArrayList<>();
}
