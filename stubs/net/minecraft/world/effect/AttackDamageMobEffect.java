// Stand-in for the game.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttackDamageMobEffect extends MobEffect {
    private final double multiplier;

    public AttackDamageMobEffect(double multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return multiplier * (amplifier + 1);
    }
}
