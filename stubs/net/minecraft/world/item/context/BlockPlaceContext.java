// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockPos pos) {
    /**
     * Only air counts as placeable here; Minecraft also accepts replaceable blocks.
     */
    public boolean canPlace() { return level.m_8055_(pos).isAir(); }
    public Direction m_8125_() { return Direction.fromYRot(player.m_146908_()); }
}
