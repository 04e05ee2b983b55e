// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Inventory inventory = new Inventory();

    /**
     * The game's constructor takes a position, an angle and a profile. This stub takes only a
     * name.
     */
    public Player(Level level, String name) {
        super(EntityType.f_20532_, level, new TextComponent(name));
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public Inventory m_150109_() {
        return inventory;
    }
}
