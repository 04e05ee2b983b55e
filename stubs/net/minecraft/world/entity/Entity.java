// Stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;
    private final Component name;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(Level level, Component name) {
        this.f_19853_ = level;
        this.name = name;
    }

    /**
     * Plain stored name; the game adds team formatting and hover text.
     */
    public Component m_5446_() {
        return name;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
