/*
 * Contract for pearl items: apply a pearl for a player, or get the text explaining why it cannot
 * be applied.
 */
package ru.cymenex.shadow_lord.common.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import ru.cymenex.blatapi.utils.collection.Text;

public interface ILordPearl {
    boolean lordStatueUse(Player player, ItemStack pearl);

    Text getErrorText(Player player, ItemStack pearl);
}
