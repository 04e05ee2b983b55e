// Stand-in for the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(Map<Attribute, Double> baseValues) {
        baseValues.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
    }

    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.get(attribute);
    }
}
