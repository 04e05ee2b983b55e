/*
 * Adds two image buttons to the player inventory screen and builds the text their tooltips show.
 * When an InventoryScreen is initialised while f_91074_ is non-null, onPlayerInventory registers
 * both buttons. Each redraw places them from the inventory's left edge, the screen height and
 * whether the player has active effects, and a click on either opens a BookCoverScreen. The
 * tooltip text is rebuilt from the current player on every hover by getStats or getFactions.
 * getStats relies on getDamage, getMaxHealth and getSpeed, which add up attribute modifiers
 * themselves, and on putStat to colour each value against a base.
 */
package com.midelix.obscureapi.client.screen;

import com.google.common.collect.Multimap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.midelix.obscureapi.client.screen.book.BookCoverScreen;
import com.midelix.obscureapi.client.screen.book.menu.BookCommonMenu;
import com.midelix.obscureapi.features.factions.OBSFaction;
import com.midelix.obscureapi.features.factions.OBSFactionHandler;
import com.midelix.obscureapi.registry.ObscureAPIAttributes;

import io.netty.buffer.Unpooled;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.AttackDamageMobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber
public class OBSPlayerInventory {
   /**
    * One texture sheet serves both buttons, which differ only in the u column they read from it.
    */
   private static final ResourceLocation BUTTONS_LOCATION = new ResourceLocation("obscure_api:textures/gui/buttons.png");

   @SubscribeEvent
   public static void onPlayerInventory(@NotNull ScreenEvent.InitScreenEvent event) {
      // The pattern binding keeps the screen as an InventoryScreen, so the render overrides below
      // can call getGuiLeft on it. Screens of any other type, and the case where f_91074_ is null,
      // get no buttons. The handler runs on each init event for the screen, and each run adds a
      // fresh pair of buttons.
      if (event.getScreen() instanceof InventoryScreen inventory && event.getScreen().getMinecraft().f_91074_ != null) {
         // Both buttons share this one press action. It passes to m_91152_ a new BookCoverScreen
         // built on a BookCommonMenu with id 1, the player's m_150109_ inventory and a buffer
         // holding BlockPos 0,0,0, titled "Book Cover".
         Button.OnPress action = new Button.OnPress() {
            @Override
            public void m_93750_(Button button) {
               Minecraft.m_91087_()
                  .m_91152_(
                     new BookCoverScreen(
                        new BookCommonMenu(
                           1,
                           event.getScreen().getMinecraft().f_91074_.m_150109_(),
                           new FriendlyByteBuf(Unpooled.buffer()).m_130064_(new BlockPos(0, 0, 0))
                        ),
                        event.getScreen().getMinecraft().f_91074_.m_150109_(),
                        new TextComponent("Book Cover")
                     )
                  );
            }
         };
         // m_93752_ draws the stats text at the mouse. m_142753_ hands the same text to a
         // consumer. getStats is called again on each call, so the figures follow the player's
         // current equipment and effects.
         Button.OnTooltip tStats = new Button.OnTooltip() {
            public void m_93752_(Button button, PoseStack pose, int mouseX, int mouseY) {
               // The limit passed to m_92923_ is half of the screen's f_96543_ plus 5, but never
               // below 170. For example, a value of 400 gives 205, while 300 gives 155, which is
               // raised to 170.
               event.getScreen()
                  .m_96617_(
                     pose,
                     event.getScreen().getMinecraft().f_91062_.m_92923_(OBSPlayerInventory.getStats(), Math.max(event.getScreen().f_96543_ / 2 + 5, 170)),
                     mouseX,
                     mouseY
                  );
            }

            public void m_142753_(Consumer<Component> text) {
               text.accept(OBSPlayerInventory.getStats());
            }
         };
         // Same drawing path as tStats, with getFactions as the source text.
         Button.OnTooltip tFactions = new Button.OnTooltip() {
            public void m_93752_(Button button, PoseStack pose, int mouseX, int mouseY) {
               event.getScreen()
                  .m_96617_(
                     pose,
                     event.getScreen().getMinecraft().f_91062_.m_92923_(OBSPlayerInventory.getFactions(), Math.max(event.getScreen().f_96543_ / 2 + 5, 170)),
                     mouseX,
                     mouseY
                  );
            }

            public void m_142753_(Consumer<Component> text) {
               text.accept(OBSPlayerInventory.getFactions());
            }
         };
         Button.OnTooltip tWorld = new Button.OnTooltip() {
            public void m_93752_(Button button, PoseStack pose, int mouseX, int mouseY) {
               event.getScreen()
                  .m_96617_(
                     pose,
                     event.getScreen().getMinecraft().f_91062_.m_92923_(OBSPlayerInventory.getWorld(), Math.max(event.getScreen().f_96543_ / 2 + 5, 170)),
                     mouseX,
                     mouseY
                  );
            }

            public void m_142753_(Consumer<Component> text) {
               text.accept(OBSPlayerInventory.getStats());
            }
         };
         // 20 by 20 matches the 20 px step between the columns and rows that the buttons read from
         // the sheet.
         int width = 20;
         int height = 20;
         // Created at 0,0 and repositioned on every render, so the button follows the layout when
         // the player's effects change without the screen being initialised again.
         event.addListener(new ImageButton(0, 0, width, height, 0, 0, 20, BUTTONS_LOCATION, 200, 200, action, tStats, new TextComponent("")) {
            @Override
            public void m_6303_(@NotNull PoseStack pose, int mouseX, int mouseY, float partialTick) {
               // The assert is checked only when assertions are enabled. Otherwise a null value
               // fails with a NullPointerException on the next access instead.
               assert Minecraft.m_91087_().f_91080_ != null;

               int posX;
               int posY;
               // Position depends on whether the player has active effects
               if (event.getScreen().getMinecraft().f_91074_.m_21221_().isEmpty()) {
                  // The x offset is guiLeft minus half the width plus 188, so
                  // guiLeft + 178. With a screen 240 high, y is 120 - 10 - 70 = 40.
                  posX = inventory.getGuiLeft() - this.f_93618_ / 2 + 188;
                  posY = Minecraft.m_91087_().f_91080_.f_96544_ / 2 - this.f_93619_ / 2 - 70;
               } else {
                  // With effects active, x is guiLeft - 10 + 162, so guiLeft + 152. With a screen
                  // 240 high, y is 120 - 10 - 96 = 14.
                  posX = inventory.getGuiLeft() - this.f_93618_ / 2 + 162;
                  posY = Minecraft.m_91087_().f_91080_.f_96544_ / 2 - this.f_93619_ / 2 - 96;
               }

               // Both fields are written before super.m_6303_, so the parent draws the button at
               // the position just computed for this frame.
               this.f_93620_ = posX;
               this.f_93621_ = posY;
               super.m_6303_(pose, mouseX, mouseY, partialTick);
            }
         });
         // Second button, sheet column u=20. It sits 22 px below the first when the player has no
         // active effects, and 22 px to its left otherwise.
         event.addListener(new ImageButton(0, 0, width, height, 20, 0, 20, BUTTONS_LOCATION, 200, 200, action, tFactions, new TextComponent("")) {
            @Override
            public void m_6303_(@NotNull PoseStack pose, int mouseX, int mouseY, float partialTick) {
               assert Minecraft.m_91087_().f_91080_ != null;

               int posX;
               int posY;
               if (event.getScreen().getMinecraft().f_91074_.m_21221_().isEmpty()) {
                  // guiLeft + 178 again, the same column as the first button; only the y offset of
                  // 48 instead of 70 differs, giving 62 on a screen 240 high.
                  posX = inventory.getGuiLeft() - this.f_93618_ / 2 + 188;
                  posY = Minecraft.m_91087_().f_91080_.f_96544_ / 2 - this.f_93619_ / 2 - 48;
               } else {
                  // With effects active this is guiLeft + 130 at the same y as the first button,
                  // which is 14 on a screen 240 high.
                  posX = inventory.getGuiLeft() - this.f_93618_ / 2 + 140;
                  posY = Minecraft.m_91087_().f_91080_.f_96544_ / 2 - this.f_93619_ / 2 - 96;
               }

               this.f_93620_ = posX;
               this.f_93621_ = posY;
               super.m_6303_(pose, mouseX, mouseY, partialTick);
            }
         });
      }
   }

   /**
    * Builds a single plain string split by newlines into three headed sections: attack, protection
    * and state. Each stat line starts with a space and carries a § colour code chosen by putStat.
    * A null f_91074_ yields the fixed text "Player is null" and nothing is read.
    */
   public static TextComponent getStats() {
      if (Minecraft.m_91087_().f_91074_ == null) {
         return new TextComponent("Player is null");
      } else {
         Player player = Minecraft.m_91087_().f_91074_;
         // Damage comes from getDamage, which separates the main-hand stack's modifiers from the
         // rest, rather than from a single attribute read.
         double statDamage = getDamage(player);
         double statMagicDamage = ObscureAPIAttributes.getMagicDamage(player);
         // Fractional attributes are shown as whole percents. For example, a critical hit value of
         // 0.156 becomes 15.6, which rounds to 16.
         int statCriticalHit = Math.round(ObscureAPIAttributes.getCriticalHit(player) * 100.0F);
         int statCriticalDamage = Math.round(ObscureAPIAttributes.getCriticalDamage(player) * 100.0F);
         int statAccuracy = Math.round(ObscureAPIAttributes.getAccuracy(player) * 100.0F);
         int statPenetration = Math.round(ObscureAPIAttributes.getPenetration(player) * 100.0F);
         // Armour is the only stat read straight through m_21133_, with no summing of modifiers
         // here.
         double statArmor = player.m_21133_(Attributes.f_22284_);
         int statMagicResistance = Math.round(ObscureAPIAttributes.getMagicResistance(player) * 100.0F);
         int statResilience = Math.round(ObscureAPIAttributes.getResilience(player) * 100.0F);
         int statDodge = Math.round(ObscureAPIAttributes.getDodge(player) * 100.0F);
         int statParry = Math.round(ObscureAPIAttributes.getParry(player) * 100.0F);
         int statHealth = Math.round(getMaxHealth(player));
         int statRegen = Math.round(ObscureAPIAttributes.getRegeneration(player));
         int statHealingPower = Math.round(ObscureAPIAttributes.getHealingPower(player) * 100.0F);
         // Speed is scaled by 1000, so a value of 0.1 shows as 100 and equals its base of 100.
         // Negative results are clamped to 0.
         int statSpeed = Math.max(0, Math.round(getSpeed(player) * 1000.0F));
         // Int stats use the int overload of putStat and double stats the double one. The
         // bracketed figure after critical damage is damage times the percent over 100; for
         // example, 7 at 150% shows 10.5.
         return new TextComponent(
            new TranslatableComponent("inventory.attributes").getString()
               + "\n"
               + new TranslatableComponent("inventory.attributes.attack").getString()
               + "\n "
               + putStat(statDamage, 1.0, "§2", new DecimalFormat("##.##"))
               + " "
               + new TranslatableComponent("attribute.name.generic.attack_damage").getString()
               + "\n "
               + putStat(statMagicDamage, 0.0, "§2", new DecimalFormat("##.##"))
               + " "
               + new TranslatableComponent("obscure_api.magicDamage").getString()
               + "\n "
               + putStat(statCriticalDamage, 200, "§2", new DecimalFormat("###"))
               + "% ("
               + new DecimalFormat("##.##").format(statDamage * (statCriticalDamage / 100.0))
               + ") "
               + new TranslatableComponent("obscure_api.criticalDamage").getString()
               + "\n "
               + putStat(statCriticalHit, 0, "§2", new DecimalFormat("###"))
               + "% "
               + new TranslatableComponent("obscure_api.criticalHit").getString()
               + "\n "
               + putStat(statAccuracy, 0, "§2", new DecimalFormat("###"))
               + "% "
               + new TranslatableComponent("obscure_api.accuracy").getString()
               + "\n "
               + putStat(statPenetration, 0, "§2", new DecimalFormat("###"))
               + "% "
               + new TranslatableComponent("obscure_api.penetration").getString()
               + "\n"
               + new TranslatableComponent("inventory.attributes.protection").getString()
               + "\n "
               + putStat(statArmor, 0.0, "§9", new DecimalFormat("##.##"))
               + " "
               + new TranslatableComponent("attribute.name.generic.armor").getString()
               + "\n "
               + putStat(statMagicResistance, 0, "§9", new DecimalFormat("###"))
               + "% "
               + new TranslatableComponent("obscure_api.magicResistance").getString()
               + "\n "
               + putStat(statResilience, 0, "§9", new DecimalFormat("###"))
               + "% "
               + new TranslatableComponent("obscure_api.resilience").getString()
               + "\n "
               + putStat(statDodge, 0, "§9", new DecimalFormat("###"))
               + "% "
               + new TranslatableComponent("obscure_api.dodge").getString()
               + "\n "
               + putStat(statParry, 0, "§9", new DecimalFormat("###"))
               + "% "
               + new TranslatableComponent("obscure_api.parry").getString()
               + "\n"
               + new TranslatableComponent("inventory.attributes.state").getString()
               + "\n "
               + putStat(statHealth, 20, "§9", new DecimalFormat("###"))
               + " "
               + new TranslatableComponent("attribute.name.generic.max_health").getString()
               + "\n "
               + putStat(statRegen, 0, "§9", new DecimalFormat("###"))
               + " "
               + new TranslatableComponent("obscure_api.regeneration").getString()
               + "\n "
               + putStat(statHealingPower, 100, "§9", new DecimalFormat("###"))
               + "% "
               + new TranslatableComponent("obscure_api.healingPower").getString()
               + "\n "
               + putStat(statSpeed, 100, "§9", new DecimalFormat("###"))
               + "% "
               + new TranslatableComponent("attribute.name.generic.movement_speed").getString()
         );
      }
   }

   /**
    * Builds the faction list under the "inventory.factions" heading. Each discovered faction gets
    * its own lines, and undiscovered ones are only counted.
    */
   public static TextComponent getFactions() {
      if (Minecraft.m_91087_().f_91074_ == null) {
         return new TextComponent("Player is null");
      } else {
         Player player = Minecraft.m_91087_().f_91074_;
         TextComponent factions = new TextComponent(new TranslatableComponent("inventory.factions").getString());
         int unknowns = 0;

         // Each faction's colour is picked in order: ally first, then neutral, otherwise hostile.
         // A faction that reports both ally and neutral therefore gets the ally colour.
         for (OBSFaction faction : OBSFactionHandler.FACTIONS) {
            if (faction.isDiscovered(player)) {
               int rep = faction.getRep(player);
               String color;
               if (faction.isAlly(player)) {
                  color = new TranslatableComponent("faction.color.ally").getString();
               } else if (faction.isNeutral(player)) {
                  color = new TranslatableComponent("faction.color.neutral").getString();
               } else {
                  color = new TranslatableComponent("faction.color.hostile").getString();
               }

               // The label's #1, #3 and #4 tokens take the colour, the current reputation and the
               // maximum reputation. Each ">" becomes a newline plus a space so wrapped lines stay
               // indented. The component is rebuilt from getString each time, so any formatting
               // has to live in § codes inside the strings.
               factions = new TextComponent(
                  factions.getString()
                     + "\n "
                     + faction.getLabel()
                        .replace("#1", color)
                        .replace("#3", "" + rep)
                        .replace("#4", "" + faction.getMaxRep())
                        .replace(">", "\n ")
               );
            } else {
               unknowns++;
            }
         }

         // Every "#" in the summary text is replaced by the count, so 2 undiscovered factions turn
         // "#" into "2". With no undiscovered factions the summary line is left out.
         if (unknowns > 0) {
            factions = new TextComponent(
               factions.getString()
                  + "\n "
                  + new TranslatableComponent("inventory.factions.more").getString().replace("#", "" + unknowns).replace(">", "\n ")
            );
         }

         return factions;
      }
   }

   /**
    * Fills the "inventory.world" text: #1 and #2 take two more translated strings, and ">" becomes
    * a bare newline with no indent.
    */
   public static TextComponent getWorld() {
      if (Minecraft.m_91087_().f_91074_ == null) {
         return new TextComponent("Player is null");
      } else {
         TextComponent world = new TextComponent(new TranslatableComponent("inventory.world").getString());
         world = new TextComponent(
            world.getString()
               .replace("#1", new TranslatableComponent("inventory.world.common").getString())
               .replace("#2", new TranslatableComponent("inventory.world.empty").getString())
               .replace(">", "\n")
         );
         return world;
      }
   }

   /**
    * A value above base takes the given colour, one below base takes §c, and an exact match takes
    * §8. For example, damage 7 against base 1.0 with §2 gives "§27".
    */
   public static String putStat(double amount, double base, String color, DecimalFormat df) {
      return amount > base ? color + df.format(amount) : (amount < base ? "§c" + df.format(amount) : "§8" + df.format(amount));
   }

   /**
    * Same rule for whole numbers. For example, health 20 against base 20 gives "§820".
    */
   public static String putStat(int amount, int base, String color, DecimalFormat df) {
      return amount > base ? color + df.format(amount) : (amount < base ? "§c" + df.format(amount) : "§8" + df.format(amount));
   }

   /**
    * Sums each kind of modifier into one factor and returns (base × (1 + sum of MULTIPLY_BASE) +
    * sum of ADDITION) × (1 + sum of MULTIPLY_TOTAL). For example, base 20 with +4 added and a 0.5
    * MULTIPLY_BASE gives (20 × 1.5 + 4) × 1 = 34.
    */
   public static float getMaxHealth(@NotNull LivingEntity entity) {
      double baseAmount = entity.m_21172_(Attributes.f_22276_);
      double amount = 0.0;
      double modBase = 1.0;
      double modTotal = 1.0;

      // If m_21051_ returns null for this attribute, requireNonNull throws a NullPointerException
      // rather than skipping the stat.
      for (AttributeModifier modifier : Objects.requireNonNull(entity.m_21051_(Attributes.f_22276_)).m_22104_(AttributeModifier.Operation.ADDITION)) {
         amount += modifier.m_22218_();
      }

      for (AttributeModifier modifier : Objects.requireNonNull(entity.m_21051_(Attributes.f_22276_)).m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) {
         modBase += modifier.m_22218_();
      }

      for (AttributeModifier modifier : Objects.requireNonNull(entity.m_21051_(Attributes.f_22276_)).m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
         modTotal += modifier.m_22218_();
      }

      return (float)((baseAmount * modBase + amount) * modTotal);
   }

   /**
    * Combines the entity's own modifiers with those of the main-hand stack and of active effects.
    * Only the stack's ADDITION amounts are scaled by modBase. The entity's additions and the
    * attribute's base value are added unscaled. For example, base 1, a stack with +6 and no
    * other modifiers gives 6*1 + 0 + 1 = 7.
    */
   public static float getDamage(@NotNull LivingEntity entity) {
      ItemStack stack = entity.m_21205_();
      // Only modifiers the stack gives for the main-hand slot are considered. Modifiers it would
      // give in other slots play no part here.
      Multimap<Attribute, AttributeModifier> stackModifiers = stack.m_41638_(EquipmentSlot.MAINHAND);
      double baseAmount = 0.0;
      double amount = 0.0;
      double modBase = 1.0;
      double modTotal = 1.0;

      for (AttributeModifier modifier : Objects.requireNonNull(entity.m_21051_(Attributes.f_22281_)).m_22104_(AttributeModifier.Operation.ADDITION)) {
         // containsValue compares modifiers by equals across every attribute key in the map. Any
         // entity modifier matching one of the stack's is left to the stack loop below, so it is
         // not counted twice.
         if (!stackModifiers.containsValue(modifier)) {
            amount += modifier.m_22218_();
         }
      }

      for (AttributeModifier modifier : Objects.requireNonNull(entity.m_21051_(Attributes.f_22281_)).m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) {
         if (!stackModifiers.containsValue(modifier)) {
            modBase += modifier.m_22218_();
         }
      }

      for (AttributeModifier modifier : Objects.requireNonNull(entity.m_21051_(Attributes.f_22281_)).m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
         if (!stackModifiers.containsValue(modifier)) {
            modTotal += modifier.m_22218_();
         }
      }

      // Stack modifiers are read directly from the item for the main-hand slot; the loops above
      // skip them where the game has also put them on the entity.
      for (AttributeModifier modifier : stackModifiers.get(Attributes.f_22281_)) {
         // The three checks are independent ifs, but a modifier has a single operation, so it adds
         // to exactly one of the sums.
         if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
            baseAmount += modifier.m_22218_();
         }

         if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
            modBase += modifier.m_22218_();
         }

         if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
            modTotal += modifier.m_22218_();
         }
      }

      // An effect of the AttackDamageMobEffect type adds its amount at the current amplifier as a
      // flat value. Other effects contribute only their modifiers on this same attribute, sorted
      // by operation. An effect whose modifier is already on the entity was counted above.
      for (MobEffectInstance effect : entity.m_21220_()) {
         // Only this effect's modifier on the attack-damage attribute is looked up. An effect with
         // none there gets a null value and always goes on to be counted below.
         AttributeModifier applied = effect.m_19544_().m_19485_().get(Attributes.f_22281_);
         if (applied != null && Objects.requireNonNull(entity.m_21051_(Attributes.f_22281_)).m_22109_(applied)) {
            continue;
         }

         if (effect.m_19544_() instanceof AttackDamageMobEffect attackEffect) {
            amount += attackEffect.m_7048_(
               effect.m_19564_(), new AttributeModifier("attack", 0.0, AttributeModifier.Operation.ADDITION)
            );
         } else {
            // The key and operation are checked together, so modifiers this effect places on other
            // attributes are ignored.
            for (Map.Entry<Attribute, AttributeModifier> entry : effect.m_19544_().m_19485_().entrySet()) {
               if (entry.getKey() == Attributes.f_22281_ && entry.getValue().m_22217_() == AttributeModifier.Operation.ADDITION) {
                  amount += entry.getValue().m_22218_();
               }

               if (entry.getKey() == Attributes.f_22281_ && entry.getValue().m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
                  modBase += entry.getValue().m_22218_();
               }

               if (entry.getKey() == Attributes.f_22281_ && entry.getValue().m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                  modTotal += entry.getValue().m_22218_();
               }
            }
         }
      }

      // The base value from m_21172_ is added after the stack's scaled amount and is not itself
      // scaled by modBase. Only the final modTotal multiplies the whole sum.
      return (float)((baseAmount * modBase + amount + entity.m_21172_(Attributes.f_22281_)) * modTotal);
   }

   /**
    * Same formula as getMaxHealth, applied to the speed attribute. For example, base 0.1 with a
    * 0.3 MULTIPLY_TOTAL gives 0.1 × 1.3 = 0.13, which getStats shows as 130.
    */
   public static float getSpeed(@NotNull LivingEntity entity) {
      double baseAmount = entity.m_21172_(Attributes.f_22279_);
      double amount = 0.0;
      double modBase = 1.0;
      double modTotal = 1.0;

      for (AttributeModifier modifier : Objects.requireNonNull(entity.m_21051_(Attributes.f_22279_)).m_22104_(AttributeModifier.Operation.ADDITION)) {
         amount += modifier.m_22218_();
      }

      for (AttributeModifier modifier : Objects.requireNonNull(entity.m_21051_(Attributes.f_22279_)).m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) {
         modBase += modifier.m_22218_();
      }

      for (AttributeModifier modifier : Objects.requireNonNull(entity.m_21051_(Attributes.f_22279_)).m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
         modTotal += modifier.m_22218_();
      }

      return (float)((baseAmount * modBase + amount) * modTotal);
   }
}
