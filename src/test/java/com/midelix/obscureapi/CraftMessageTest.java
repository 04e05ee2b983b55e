/*
 * Checks the craft message. Crafting a gem tagged forge:obscure_api/craft_message on a server
 * level must make the server perform exactly one "tellraw @a" command. That command must name the
 * crafter and carry the item id in the item's hover event. An untagged gem, or a level that is not
 * a ServerLevel, must perform nothing. The craft helper builds a RARE item test:gem named "Gem",
 * tags it when asked, posts an ItemCraftedEvent for player Alex and returns the commands the
 * server recorded.
 */
package com.midelix.obscureapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class CraftMessageTest {
    /**
     * JUnit makes a new instance per test method, so each test starts with a server that has
     * performed no commands.
     */
    private final MinecraftServer server = new MinecraftServer();

    private List<String> craft(Level level, boolean tagged) {
        // Touching Started runs its static block, which starts the mod once before any event is
        // posted.
        Started.mod();
        Item gem = new Item(new Item.Properties().m_41497_(Rarity.RARE)).setRegistryName(new ResourceLocation("test:gem"));
        if (tagged)
            gem.tags.add(ItemTags.create(new ResourceLocation("forge:obscure_api/craft_message")));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(new Player(level, "Alex"), new ItemStack(gem).m_41714_(new TextComponent("Gem"))));
        // performed holds every command since this server was built, not just those of this call.
        // So the second craft in the untagged test expects an empty list only because the first
        // added nothing.
        return server.m_129892_().performed;
    }

    @Test
    void taggedItemOnServerSendsOneTellraw() {
        List<String> commands = craft(new ServerLevel(server), true);
        assertEquals(1, commands.size());
        assertTrue(commands.get(0).startsWith("tellraw @a ["), commands.get(0));
        // substring(11) drops "tellraw @a " (eleven characters) and leaves the JSON array.
        // Non-object elements are skipped, and parts with the same text keep the first one.
        Map<String, JsonObject> parts = StreamSupport.stream(JsonParser.parseString(commands.get(0).substring(11)).getAsJsonArray().spliterator(), false)
                .filter(JsonElement::isJsonObject).map(JsonElement::getAsJsonObject)
                .collect(Collectors.toMap(part -> part.get("text").getAsString(), part -> part, (a, b) -> a));
        assertTrue(parts.containsKey("Alex"), commands.get(0));
        // The gem's name comes with §b in front, the colour code of a RARE item, and its hover
        // contents hold the registry id.
        assertEquals("test:gem", parts.get("§bGem").getAsJsonObject("hoverEvent").getAsJsonObject("contents").get("id").getAsString());
    }

    @Test
    void untaggedItemOrClientLevelSendsNothing() {
        assertEquals(List.of(), craft(new ServerLevel(server), false));
        // A plain Level is not a ServerLevel, so even the tagged gem sends nothing.
        assertEquals(List.of(), craft(new Level(), true));
    }
}
