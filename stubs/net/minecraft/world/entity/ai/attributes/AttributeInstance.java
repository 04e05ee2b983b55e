// Stand-in for the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class AttributeInstance {
    private final Attribute attribute;
    /**
     * Fixed here, while the game's instance also lets the base be set.
     */
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double m_22115_() {
        return baseValue;
    }

    public Set<AttributeModifier> m_22104_(AttributeModifier.Operation operation) {
        return modifiers.values().stream().filter(modifier -> modifier.m_22217_() == operation).collect(Collectors.toSet());
    }

    public boolean m_22109_(AttributeModifier modifier) {
        return modifiers.containsKey(modifier.m_22209_());
    }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void m_22130_(AttributeModifier modifier) {
        modifiers.remove(modifier.m_22209_());
    }

    /**
     * (base + additions) x (1 + base multipliers) x each (1 + total multiplier).
     */
    public double m_22135_() {
        // Recomputed on each call; the game caches the value until a modifier or the base changes.
        double value = baseValue;
        for (AttributeModifier modifier : m_22104_(AttributeModifier.Operation.ADDITION))
            value += modifier.m_22218_();
        double result = value;
        for (AttributeModifier modifier : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE))
            result += value * modifier.m_22218_();
        for (AttributeModifier modifier : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL))
            result *= 1.0 + modifier.m_22218_();
        return attribute.m_6740_(result);
    }
}
