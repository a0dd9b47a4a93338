/*
 * Defines a statue block that keeps a FACING direction in its state and hands player interaction
 * to an ILordPearl item. On the server side, the interaction reads the stack in the player's main
 * hand and asks the pearl to run lordStatueUse. A true result gives SUCCESS; a false result sends
 * the pearl's error text to the player and gives PASS. Placement and rotation both write FACING, so
 * the property must be registered in the state definition first.
 */
package ru.cymenex.shadow_lord.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import ru.cymenex.shadow_lord.common.item.ILordPearl;

public class LordStatueBlock extends Block {
    /**
     * FACING is the only property this block adds to its state, and every state read or write
     * below depends on it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public LordStatueBlock() {
        // Copies the properties of stone and passes a lambda that ignores the state and returns
        // light level 12 for every state.
        super(Properties.m_60926_(Blocks.f_50069_).m_60953_((s) -> 12));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Returns CONSUME before any pearl logic, so lordStatueUse and the error message run only
        // on the server side.
        if (pLevel.f_46443_){
            return InteractionResult.CONSUME;
        }
        // A stack whose item is not an ILordPearl skips straight to PASS.
        if (pPlayer.m_21205_().m_41720_() instanceof ILordPearl pearl){
            if (pearl.lordStatueUse(pPlayer, pPlayer.m_21205_()))return InteractionResult.SUCCESS;
            // Reached only when lordStatueUse returns false; the message goes to the action bar, and
            // the method still falls through to PASS.
            pPlayer.m_5661_(pearl.getErrorText(pPlayer, pPlayer.m_21205_()).m_6881_(), true);
        }
        return InteractionResult.PASS;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is remapped by the Rotation; every other state value is kept.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder.m_61104_(FACING));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is the opposite of the placer's horizontal direction, so the
        // statue's orientation depends on how it is placed.
        return super.m_5573_(pContext).m_61124_(FACING, pContext.m_8125_().m_122424_());
    }
}
