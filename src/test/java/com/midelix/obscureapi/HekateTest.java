/*
 * Tests Hekate's render maths and the life of an entity animation. renderMath checks results in
 * radians against fixed inputs. The second test starts an "attack" animation on a server, steps
 * the animation mod one frame at a time until the attackAnim flag clears, and then posts server
 * ticks. It checks that the stack named after the animation first drops to a count of 1 and is
 * then removed, while a stack set there later stays.
 */
package com.midelix.obscureapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class HekateTest {
    /**
     * π/180 as a float, to turn degrees into radians: 90 * RAD is 90 degrees.
     */
    private static final float RAD = 0.017453292f;

    @Test
    void renderMath() {
        assertEquals(90 * RAD, Hekate.render.keyFrame(90, 2.5f));
        assertEquals(0f, Hekate.render.keyFrame(90, 3, -1));
        assertEquals(0f, Hekate.render.getIdleMod(0.5f, 3));
        assertEquals(1f, Hekate.render.getMoveMod(0.5f, 3));
        // The trailing factor scales idle's result: none gives 20 degrees, 0.5 halves it to 10,
        // and 1 brings it to 0. move gives 40 degrees here and 0 with 1.5.
        assertEquals(20 * RAD, Hekate.render.idle(10, 0, 1, 0, 0, 2), 1e-6);
        assertEquals(10 * RAD, Hekate.render.idle(10, 0, 1, 0, 0, 2, 0.5f), 1e-6);
        assertEquals(0f, Hekate.render.idle(10, 0, 1, 0, 0, 2, 1f));
        assertEquals(40 * RAD, Hekate.render.move(10, 0, 1, 0, 0, 2), 1e-6);
        assertEquals(0f, Hekate.render.move(10, 0, 1, 0, 0, 2, 1.5f));
    }

    @Test
    void animationRunsFromServerToEnd() {
        Player entity = new Player(new ServerLevel(new MinecraftServer()), "Steve");
        CompoundTag data = entity.getPersistentData();
        // The second play, of "other", does not replace the first: the stack read next still
        // carries the name "attack".
        Hekate.entity.playOnServer("attack", entity, entity.f_19853_);
        Hekate.entity.playOnServer("other", entity, entity.f_19853_);
        assertEquals("attack", entity.m_21206_().m_41786_().getString());
        // update is what sets attackAnim in the persistent data; before it, the loop below would
        // not run.
        Hekate.entity.update(entity);
        assertTrue(data.m_128471_("attackAnim"));

        // With frameTime pinned at 1, each getAnimationMod call moves the mod by the same step, so
        // the frame count is exact.
        Minecraft.m_91087_().frameTime = 1.0F;
        float last = 0;
        int frames = 0;
        while (data.m_128471_("attackAnim")) {
            float mod = Hekate.render.getAnimationMod(entity, "attack", 0.1F, 10);
            assertTrue(mod >= last, "rises while playing");
            // The loop flag, or the end of the animation, must appear exactly when the mod passes
            // 0.98.
            assertEquals(mod > 0.98, data.m_128471_("attackLoop") || !data.m_128471_("attackAnim"));
            last = mod;
            frames++;
        }
        // 1 - 0.7^n passes 0.98 at the 11th frame; the 12th, past the length of 10 ticks, ends it
        assertEquals(12, frames);
        // Once the animation has ended, the next call multiplies the last value by 0.7.
        assertEquals(0.7F * last, Hekate.render.getAnimationMod(entity, "attack", 0.1F, 10), 1e-6);

        // The START phase leaves the stack alone. The first END leaves a count of 1, and the
        // second END empties it.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals(1, entity.m_21206_().m_41613_());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertTrue(entity.m_21206_().m_41619_());
        // A stack set through m_21008_ after the first one is gone, named "kept", survives two
        // more END ticks.
        entity.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42616_).m_41714_(new TextComponent("kept")));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertFalse(entity.m_21206_().m_41619_());
    }
}
