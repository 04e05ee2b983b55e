/*
 * Broadcasts a message to every player when a crafted stack matches the item tag
 * forge:obscure_api/craft_message. The crafting listener forwards to send, which picks a
 * translated template, fills in the player and item names, expands markers into a tellraw JSON
 * command and runs it on the server. init must run for the listener to be attached.
 */
package com.midelix.obscureapi;

import java.util.Random;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class CraftMessage {
    public static void init() {
        MinecraftForge.EVENT_BUS.addListener(CraftMessage::onItemCrafted);
    }

    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        // Only crafted stacks matching this tag trigger a message; the tag object is created anew
        // for each event.
        if (event.getCrafting().m_204117_(ItemTags.create(new ResourceLocation("forge:obscure_api/craft_message")))) {
            CraftMessage.send(event.getPlayer().f_19853_, event.getPlayer(), event.getCrafting());
            return;
        }
    }

    public static void send(LevelAccessor world, Entity entity, ItemStack stack) {
        // Client-side levels are rejected here, so the command is only run on a server level.
        if (entity == null || stack == null || world == null || !(world instanceof ServerLevel))
            return;
        boolean rare = Mth.m_14072_(new Random(), 1, 100) == 1;
        // Brackets are stripped and backslashes doubled before quotes are escaped, so the name
        // stays a valid JSON string; escaping quotes first would double their new backslashes.
        String name = stack.m_41611_().getString().replace("]", "").replace("[", "").replace("\\", "\\\\").replace("\"", "\\\"");
        if (stack.m_41791_() == Rarity.UNCOMMON)
            name = "\u00a7e" + name;
        else if (stack.m_41791_() == Rarity.RARE)
            name = "\u00a7b" + name;
        else if (stack.m_41791_() == Rarity.EPIC)
            name = "\u00a7d" + name;
        String command;
        // A draw of 1 picks the craft_message.rare template; otherwise one of craft_message.1 to
        // craft_message.6 is used.
        if (rare)
            command = new TranslatableComponent("craft_message.rare").getString();
        else
            command = new TranslatableComponent("craft_message." + Mth.m_14072_(new Random(), 1, 6)).getString();
        command = command.replace("$p", entity.m_5446_().getString().replace("\\", "\\\\").replace("\"", "\\\""));
        command = command.replace("$i", name);
        // #1..#4 in the translated template are expanded into the tellraw JSON
        if (rare)
            command = command.replace("#4", "\"},{\"text\":\"[Mod Community Discord]\",\"color\":\"green\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://discord.gg/exampleinvite\"},\"hoverEvent\":{\"action\":\"show_text\",\"contents\":\"Join\"}}]");
        else
            command = command.replace("#4", "\"}]");
        // Markers become tellraw JSON: #1 opens the command and array, #2 and #3 close one text
        // part and open the next, #3 also adds a show_item hover with the item's registry id, and
        // #4 closes the array, adding a link part when rare.
        command = command.replace("#3", "\",\"hoverEvent\":{\"action\":\"show_item\",\"contents\":{\"id\":\"" + stack.m_41720_().getRegistryName().toString() + "\"}}},{\"text\":\"");
        command = command.replace("#2", "\"},{\"text\":\"");
        command = command.replace("#1", "tellraw @a [\"\",{\"text\":\"");
        if (world instanceof ServerLevel server) {
            // Runs the command with a source at the origin holding permission level 4.
            server.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(0, 0, 0), Vec2.f_82462_, server, 4, "", new TextComponent(""), server.m_142572_(), null).m_81324_(), command);
        }
    }
}
