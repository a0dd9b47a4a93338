/*
 * Pearl item that raises one of three per-player levels, chosen by its Type, each capped by its
 * own config value. getLevel and getMaxLevel switch on that Type to read the current level from
 * the player's ShadowLordData and the cap from ShadowLordConfigs. lordStatueUse and getErrorText
 * run the same three checks in the same order: null player, empty data, level at cap. So the cases
 * where lordStatueUse returns false are the ones for which getErrorText returns a red message. The
 * tooltip shows the current level against the cap.
 */
package ru.cymenex.shadow_lord.common.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

import ru.cymenex.blatapi.utils.collection.Text;
import ru.cymenex.shadow_lord.ShadowLordConfigs;
import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.data.IShadowLordData;
import ru.cymenex.shadow_lord.common.data.ShadowLordData;

public class LordPearlItem extends Item implements ILordPearl {
    /**
     * Fixed at construction; selects which level is read, raised and capped, and which lang keys
     * the tooltip uses.
     */
    private final Type type;

    public LordPearlItem(Type type) {
        super(new Properties().m_41487_(16).m_41497_(Rarity.RARE).m_41486_());
        this.type = type;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public final void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltips, TooltipFlag pIsAdvanced) {
        // Player taken from the client Minecraft instance rather than from the stack; getLevel
        // yields 0 if it is null.
        Player player = Minecraft.m_91087_().f_91074_;
        tooltips.add(Text.create("gui.shadow_lord.pearl_use", SLRegistry.SLBlocks.LORD_STATUE.m_5456_().m_41466_()).withStyle(ChatFormatting.LIGHT_PURPLE));
        // Lang keys are built from the lowercased enum name, e.g. BODY gives
        // gui.shadow_lord.body_pearl and gui.shadow_lord.body_level.
        tooltips.add(Text.create("gui.shadow_lord." + type.name().toLowerCase() + "_pearl").withStyle(ChatFormatting.LIGHT_PURPLE));
        tooltips.add(Text.create("gui.shadow_lord." + type.name().toLowerCase() + "_level",
                        getLevel(player) + "/" + getMaxLevel())
                .withStyle(ChatFormatting.LIGHT_PURPLE));
    }

    @Override
    public boolean lordStatueUse(Player player, ItemStack pearl) {
        // Each false return below has a matching red message in getErrorText, checked in the same
        // order.
        if (player == null) return false;
        IShadowLordData data = ShadowLordData.get(player);
        if (data.isEmpty()) return false;

        int level = getLevel(player);
        if (level >= getMaxLevel()) return false;

        // Worked example for the m_6144_ branch: a stack of 10 with level 3 and cap 5 gives add =
        // min(10, 5 - 3) = 2, so the level becomes 5 and two pearls are taken.
        int add = 1;
        if (player.m_6144_()) {
            // Sneaking uses the whole stack, but never past the max level
            add = Math.min(pearl.m_41613_(), getMaxLevel() - level);
        }
        switch (this.type) {
            case SUMMON -> data.setSummonLevel(player, level + add);
            case STRENGTH -> data.setStrengthLevel(player, level + add);
            case BODY -> data.setBodyLevel(player, level + add);
        }
        // m_41774_ gets add, the same count by which the level just rose, and runs only after the
        // setter.
        pearl.m_41774_(add);
        return true;
    }

    @Override
    public Text getErrorText(Player player, ItemStack pearl) {
        if (player == null) {
            return Text.create("gui.shadow_lord.no_player").withStyle(ChatFormatting.RED);
        }
        IShadowLordData data = ShadowLordData.get(player);
        if (data.isEmpty()) {
            return Text.create("gui.shadow_lord.no_data").withStyle(ChatFormatting.RED);
        }
        int level = getLevel(player);
        if (level >= getMaxLevel()) {
            return Text.create("gui.shadow_lord.max_level").withStyle(ChatFormatting.RED);
        }
        return Text.create();
    }

    /**
     * Returns 0 for a null player or empty data, so the tooltip still renders as 0 over the cap.
     */
    protected int getLevel(Player player) {
        if (player == null) return 0;
        IShadowLordData data = ShadowLordData.get(player);
        if (data.isEmpty()) return 0;
        return switch (this.type) {
            case SUMMON -> data.getSummonLevel();
            case STRENGTH -> data.getStrengthLevel();
            case BODY -> data.getBodyLevel();
        };
    }

    /**
     * The cap is looked up from the common config for this Type at each call rather than kept in a
     * field.
     */
    protected int getMaxLevel() {
        return switch (this.type) {
            case SUMMON -> ShadowLordConfigs.Common.SUMMON_MAX_LEVEL.get();
            case STRENGTH -> ShadowLordConfigs.Common.STRENGTH_MAX_LEVEL.get();
            case BODY -> ShadowLordConfigs.Common.BODY_MAX_LEVEL.get();
        };
    }

    public Type getType() {
        return type;
    }

    /**
     * One constant per upgradable level; its lowercased name also forms the tooltip lang keys.
     */
    public enum Type {
        SUMMON,
        STRENGTH,
        BODY
    }
}
