// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /**
     * Always takes one item; Minecraft spares creative stacks and plays a sound.
     */
    public InteractionResult place(BlockPlaceContext context) {
        BlockState state = context.canPlace() ? block.m_5573_(context) : null;
        if (state == null) return InteractionResult.FAIL;
        context.level().m_7731_(context.pos(), state, 11);
        context.stack().m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected String getDescriptionId() { return descriptionId("block", BuiltInRegistries.f_256975_.m_7981_(block)); }
}
