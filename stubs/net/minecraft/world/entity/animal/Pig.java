// Stand-in for Minecraft's Pig: a passive mob with no goals (its defaults are in EntityType.PIG).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Pig extends PathfinderMob {
    public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }
}
