package com.midelix.obscureapi;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Hekate helps with entity model animation and animation events.
 */

public class Hekate {

    /**
     * This is Render side of Hekate
     * This side should be used in Render, Model, TileEntity Client, etc.
     */
    public class render {
        /**
         * Calculates the oscillating movements in an entity's model.
         * @param multiplier Range of maximum deviation, in degrees
         * @param modifier   Constant shift, in degrees
         * @param period     Period
         * @param offset     Offset Period
         * @param limbSwing  Time value driving the oscillation
         * @param divider    Factor the result is scaled by
         */
        public static float idle(float multiplier, float modifier, float period, float offset, float limbSwing, float divider) {
            // Degrees become radians, so 90 gives about 1.5708.
            multiplier *= 0.017453292f;
            modifier *= 0.017453292f;
            // offset is counted in whole turns of 6.283, so offset 0.25 adds about 1.571 to the
            // argument.
            return (multiplier * Mth.m_14089_(limbSwing * period + (offset * 6.283f)) + modifier) * divider;
        }

        /**
         * Calculates the oscillating movements in an entity's model.
         * @param multiplier Range of maximum deviation, in degrees
         * @param modifier   Constant shift, in degrees
         * @param period     Period
         * @param offset     Offset Period
         * @param limbSwing  Time value driving the oscillation
         * @param divider    Factor the result is scaled by
         * @param mod        Fades the result out as it approaches 1
         */
        public static float idle(float multiplier, float modifier, float period, float offset, float limbSwing, float divider, float mod) {
            multiplier *= 0.017453292f;
            modifier *= 0.017453292f;
            // mod 0 keeps full strength and 0.25 gives 0.75. Exactly 1 or anything above gives 0
            // and returns early, while a negative mod gives a factor above 1.
            mod = (mod > 1.0f ? 0.0f : 1.0f - mod);
            return mod == 0.0f ? 0.0f : (multiplier * Mth.m_14089_(limbSwing * period + (offset * 6.283f)) + modifier) * divider * mod;
        }

        /**
         * Calculates the oscillating movements in an entity's model.
         * @param multiplier Range of maximum deviation, in degrees
         * @param modifier   Constant shift, in degrees
         * @param period     Period
         * @param offset     Offset Period
         * @param limb       Limb swing value driving the oscillation
         * @param divider    Factor the amplitude and result are scaled by
         */
        public static float move(float multiplier, float modifier, float period, float offset, float limb, float divider) {
            multiplier *= 0.017453292f;
            modifier *= 0.017453292f;
            // Unlike idle, divider scales the amplitude twice but the shift once: divider 2 gives
            // four times the amplitude and twice the shift.
            return (divider * multiplier * Mth.m_14089_(limb * period + (offset * 6.283f)) + modifier) * divider;
        }

        /**
         * Calculates the oscillating movements in an entity's model.
         * @param multiplier Range of maximum deviation, in degrees
         * @param modifier   Constant shift, in degrees
         * @param period     Period
         * @param offset     Offset Period
         * @param limb       Limb swing value driving the oscillation
         * @param divider    Factor the amplitude and result are scaled by
         * @param mod        Fades the result out as it approaches 1
         */
        public static float move(float multiplier, float modifier, float period, float offset, float limb, float divider, float mod) {
            multiplier *= 0.017453292f;
            modifier *= 0.017453292f;
            // Same fade as the idle overload with mod.
            mod = (mod > 1.0f ? 0.0f : 1.0f - mod);
            return mod == 0.0f ? 0.0f : (divider * multiplier * Mth.m_14089_(limb * period + (offset * 6.283f)) + modifier) * divider * mod;
        }

        /**
         * Blends from oldPos towards the target value.
         * @param modular  Target value
         * @param modifier Blend factor
         * @param oldPos   Starting value, in degrees
         */
        public static float spawn(float modular, float modifier, float oldPos) {
            oldPos *= 0.017453292f;
            // Only oldPos is converted, so modular must already be in radians. modifier 0 returns
            // oldPos in radians and 1 returns modular.
            return modular * modifier + oldPos * (1.0f - modifier);
        }

        /**
         * Makes the head in the model rotate in the direction where there is a target
         * @param netYaw  Net yaw, in degrees
         * @param degrees Factor the result is scaled by
         */
        public static float headYaw(float netYaw, float degrees) {
            // 57.295776 is degrees per radian, so netYaw 90 with degrees 1 gives about 1.5708.
            return netYaw / 57.295776f * degrees;
        }

        /**
         * Returns 1 - modifier * degrees, not below 0.
         */
        public static float getIdleMod(float modifier, float degrees) {
            // modifier 0.25 with degrees 2 gives 0.5; 0.75 with 2 gives 0 rather than -0.5.
            return 1.0f - modifier * degrees < 0.0f ? 0.0f : 1.0f - modifier * degrees;
        }

        /**
         * Returns modifier * degrees, not above 1.
         */
        public static float getMoveMod(float modifier, float degrees) {
            // There is no lower bound, so a negative product passes through.
            return modifier * degrees > 1.0f ? 1.0f : modifier * degrees;
        }

        /**
         * Helps with calculating subsequent movements
         * @param entity The Entity
         * @param nbt The String Persistent Entity NBT
         * @param v the Speed of time change in the effect
         * @param l Entire time of effect
         * @return 0.0f - 1.0f
         */
        public static float getAnimationMod(Entity entity, String nbt, float v, double l) {
            double x = entity.getPersistentData().m_128459_(nbt + "Mod");
            // The step is three times the value read from the client instance. Tick and both
            // easing steps scale with it.
            double deltaTicks = Minecraft.m_91087_().m_91297_() * 3.0;
            if (entity.getPersistentData().m_128471_(nbt + "Anim")) {
                double y = entity.getPersistentData().m_128459_(nbt + "Tick");
                // Easing up continues while Tick is below l, or at any Tick until Loop is set. The
                // run ends only once Tick has reached l and Loop is true.
                if (y < l || !entity.getPersistentData().m_128471_(nbt + "Loop")) {
                    entity.getPersistentData().m_128347_(nbt + "Tick", y + 1.0 * deltaTicks);
                    // Closes the fraction v * deltaTicks of the gap to 1: x 0.5, v 0.1 and
                    // deltaTicks 1 give 0.55. A fraction above 1 overshoots 1.
                    x += (1.0 - x) * (v * deltaTicks);
                    entity.getPersistentData().m_128347_(nbt + "Mod", x);
                    // Loop waits for x to pass 0.98, so a run whose Tick already exceeds l still
                    // ends only after that.
                    if (x > 0.98)
                        entity.getPersistentData().m_128379_(nbt + "Loop", true);
                } else {
                    // Ending clears Anim, Loop and Tick but keeps Mod, so the value eases back
                    // down on later calls.
                    entity.getPersistentData().m_128379_(nbt + "Anim", false);
                    entity.getPersistentData().m_128379_(nbt + "Loop", false);
                    entity.getPersistentData().m_128347_(nbt + "Tick", 0.0);
                }
            } else if (x > 0.0) {
                // Eases toward 0 by the same fraction. A fraction of 1 or more lands on or below
                // 0, and a value at or below 0 no longer changes.
                x += (0.0 - x) * (v * deltaTicks);
                entity.getPersistentData().m_128347_(nbt + "Mod", x);
            }
            return (float) x;
        }

        /**
         * Creates the effect of a spinning object
         * @param netYaw  Time value
         * @param speed   Spin speed
         * @param degrees Factor the result is scaled by
         */
        public static float spin(float netYaw, float speed, float degrees) {
            // This is (netYaw * speed) % 6.282, then times degrees. Java % keeps the sign, so a
            // negative product gives a result in (-6.282, 0].
            return netYaw *speed % 6.282f * degrees;
        }

        /**
         * Keyframe Animation Loading
         * @param keyframe The keyframe angle, in degrees.
         * @param speed The progress of the animation, clamped to 0..1.
         */
        public static float keyFrame(float keyframe, float speed) {
            // keyframe 90 with speed 1.5 clamps to 1 and gives about 1.5708; speed -1 gives 0.
            keyframe *= 0.017453292f;
            speed = speed < 0f ? 0f : speed;
            speed = speed > 1f ? 1f : speed;
            return keyframe * speed;
        }

        /**
         * Keyframe Animation Loading
         * @param keyframe The keyframe angle, in degrees.
         * @param multiplier Factor the result is scaled by.
         * @param speed The progress of the animation, clamped to 0..1.
         */
        public static float keyFrame(float keyframe, float multiplier, float speed) {
            keyframe *= 0.017453292f;
            speed = speed < 0f ? 0f : speed;
            speed = speed > 1f ? 1f : speed;
            return keyframe * multiplier * speed;
        }

    }

    /**
     * Effect helpers of Hekate.
     */
    public class effect {
        /**
         * Cyclic value between 0 and 1 for an effect
         * @param limbSwingAmount Time value
         * @param multiplier The speed
         * @param offset The Offset period
         */
        public static float cyclicPause(float limbSwingAmount, float multiplier, float offset) {
            // The result is 0.5 plus half the value computed. offset is scaled by 6.283 as in
            // render.idle.
            return 0.5f + Mth.m_14089_(limbSwingAmount * multiplier + (offset * 6.283f)) * 0.5f;
        }
    }

    /**
     * This is Entity side of Hekate
     * This side should be used in Entities classes.
     */
    public class entity {

        /**
         * Starts the animation named by the custom name of the entity's off-hand item, if any.
         * @param entity The Entity
         */
        public static void update(Entity entity) {
            // Acts only on a living entity whose off-hand count is above 0. That item's name
            // becomes the animation name, which is how playOnServer hands the name over.
            if (entity != null && (!(entity instanceof LivingEntity livingEntity) ? 0 : livingEntity.m_21206_().m_41613_()) > 0) {
                String nbt = entity instanceof LivingEntity livingEntity ? livingEntity.m_21206_().m_41786_().getString() : "null";
                entity.getPersistentData().m_128379_(nbt + "Anim", true);
            }
        }

        /**
         * Starts the named animation on the Client Side.
         * @param nbt The String Persistent Entity NBT
         * @param entity The Entity
         */
        public static void playOnClient(String nbt, Entity entity){
            entity.getPersistentData().m_128379_(nbt+"Anim", true);
        }

        /**
         * Executed on the Server Side. Puts an item named after the animation into the
         * entity's off-hand, which update reads, and clears it two server ticks later.
         * @param nbt The name of the animation.
         * @param entity The Entity
         * @param world The Level Accessor
         */
        public static void playOnServer(String nbt, Entity entity, LevelAccessor world) {
            // Returns when the off hand is already occupied, so a call while an earlier name is
            // still held starts no second timer.
            if (entity == null || ((entity instanceof LivingEntity ? ((LivingEntity)entity).m_21206_().m_41613_() : 0) > 0)) {
                return;
            }
            if (entity instanceof LivingEntity) {
                ItemStack stack = new ItemStack(Items.f_42616_);
                stack.m_41764_(1);
                // The stack's custom name carries the animation name that update reads back.
                stack.m_41714_(new TextComponent(nbt));
                ((LivingEntity)entity).m_21008_(InteractionHand.OFF_HAND, stack);
            }

            // A one-shot listener: it registers itself on the Forge bus, counts server ticks, and
            // unregisters after clearing the off hand.
            new Object() {
                private int ticks = 0;
                private float waitTicks;
                private LevelAccessor world;

                public void start(LevelAccessor world, int waitTicks) {
                    this.waitTicks = waitTicks;
                    MinecraftForge.EVENT_BUS.register(this);
                    this.world = world;
                }

                @SubscribeEvent
                public void tick(TickEvent.ServerTickEvent event) {
                    // The tick event fires for both phases; counting only END makes each server
                    // tick count once.
                    if (event.phase == TickEvent.Phase.END) {
                        this.ticks += 1;
                        // With waitTicks 2, run fires on the second END phase after start.
                        if (this.ticks >= this.waitTicks)
                            run();
                    }

                }

                private void run() {
                    if (entity instanceof LivingEntity) {
                        ItemStack stack = new ItemStack(Blocks.f_50016_);
                        // An empty stack replaces the named one, so update stops restarting the
                        // animation.
                        stack.m_41764_(0);
                        ((LivingEntity)entity).m_21008_(InteractionHand.OFF_HAND, stack);
                    }
                    MinecraftForge.EVENT_BUS.unregister(this);
                }
            }.start(world, 2);
        }
    }
}
