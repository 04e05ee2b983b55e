// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>(Map.of(
            Attributes.f_22276_, 20.0, Attributes.f_22279_, 0.1, Attributes.f_22281_, 1.0, Attributes.f_22284_, 0.0));

    /**
     * Host side: the base value of each attribute an entity of this type has.
     */
    public final Map<Attribute, Double> attributes;

    private EntityType(Map<Attribute, Double> attributes) {
        this.attributes = new LinkedHashMap<>(attributes);
    }
}
