/*
 * Declares an uncommon talent whose one attribute effect adds 0.1 to the resilience attribute,
 * carries the tickable marker with a tick method annotated for a 1200 cooldown, and raises the use
 * cooldown from the base 0 to 200.
 */
package com.midelix.obscureapi.world.talents;

import com.midelix.obscureapi.registry.ObscureAPIAttributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Rarity;

@TickableTalent
public class EnhancedResilienceTalent extends ObscureTalent {

    public EnhancedResilienceTalent() {
        super(new ResourceLocation("obscure_api", "enhanced_resilience"), Rarity.UNCOMMON);
        this.addAttributeModifier(
                ObscureAPIAttributes.RESILIENCE.get(),
                "523e4537-e89b-12d3-a456-556632441000",
                0.1,
                AttributeModifier.Operation.ADDITION);
    }

    @TickEvent(cooldown = 1200)
    public void tick(Player player) {

    }

    @Override
    public int getUseCooldown() {
        return 200;
    }

}
