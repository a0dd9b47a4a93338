/*
 * Wand item with four modes, stored as an int index under the WandMode key in the stack's tag and
 * cycled by the m_6144_ branch of m_7203_. Outside that branch the current mode picks the action.
 * ARISE calls arise on the targeted SoulEntity or on each SoulEntity found in massAABB. RECALL
 * stores the targeted or nearby owned minions in ShadowWorldData. SUMMON opens LordWandScreen, and
 * COMMAND sets nearby owned minions on the targeted entity. The target comes from a 100-unit ray
 * from the eye, and isMyShadow decides ownership. summonShadow and summonAllShadows take stored
 * shadows back out of ShadowWorldData and add them to the level.
 */
package ru.cymenex.shadow_lord.common.item;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import ru.cymenex.blatapi.utils.collection.Text;
import ru.cymenex.shadow_lord.client.ClientShadowData;
import ru.cymenex.shadow_lord.client.screen.LordWandScreen;
import ru.cymenex.shadow_lord.common.data.ShadowWorldData;
import ru.cymenex.shadow_lord.common.entity.SoulEntity;
import ru.cymenex.shadow_lord.common.network.KingParticlePacket;
import ru.cymenex.shadow_lord.common.network.SLPacketHandler;

public class LordWandItem extends Item {
    public LordWandItem() {
        super(new Properties().m_41497_(Rarity.EPIC).m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_6144_() && !level.f_46443_) {
            // Worked example: index 3 (COMMAND) becomes (3 + 1) % 4 = 0 (ARISE), so modes wrap
            // around in declaration order.
            int currentMode = stack.m_41784_().m_128451_("WandMode");
            int nextMode = (currentMode + 1) % WandMode.values().length;
            stack.m_41784_().m_128405_("WandMode", nextMode);

            WandMode mode = WandMode.values()[nextMode];
            player.m_5661_(Text.create("gui.shadow_lord.lord_wand_mode")
                    .add(mode.name.m_6881_().m_130940_(mode.color)), true);

            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11897_, SoundSource.PLAYERS, 0.5f, 1.5f);
            return InteractionResultHolder.m_19090_(stack);
        }
        // Reached with m_6144_ true only when level.f_46443_ blocked the first branch; returning
        // here keeps a mode switch from also running the mode's action.
        if (player.m_6144_()) return InteractionResultHolder.m_19098_(stack);

        // The stored int is used directly as an index into values(), so it must be a valid
        // ordinal, as written by the cycling branch.
        WandMode currentMode = WandMode.values()[stack.m_41784_().m_128451_("WandMode")];
        // Target is null when the ray hits nothing; each case then falls to its area branch, or
        // for COMMAND to the no_goal_set message.
        EntityHitResult hitResult = this.getPlayerPOVHitResult(level, player, 100D);
        Entity target = hitResult != null ? hitResult.m_82443_() : null;
        AABB massAABB = player.m_20191_().m_82400_(50D);

        switch (currentMode) {
            case ARISE -> {
                if (level.m_5776_()) break;
                if (target instanceof SoulEntity soul) {
                    soul.arise(player);
                } else {
                    List<SoulEntity> souls = level.m_45976_(SoulEntity.class, massAABB);
                    // count only feeds the message; arise is called on every found soul whatever
                    // its outcome.
                    int count = 0;
                    for (SoulEntity s : souls) {
                        s.arise(player);
                        count++;
                    }
                    if (count > 0)
                        player.m_5661_(Text.create("gui.shadow_lord.arisen").add(count)
                                .withStyle(ChatFormatting.DARK_PURPLE), true);
                }
            }
            case RECALL -> {
                if (level.m_5776_()) break;
                if (target instanceof Mob minion && isMyShadow(player, minion)) {
                    // A false from storeShadow is reported with the max_level message and the
                    // minion stays in the level.
                    if (!ShadowWorldData.get((ServerLevel) player.m_9236_()).storeShadow(player, minion)) {
                        player.m_5661_(Text.create("gui.shadow_lord.max_level").withStyle(ChatFormatting.RED), true);
                    }
                } else {
                    // Only minions passing isMyShadow are gathered. In the loop, count includes
                    // only successful stores, and the max_level message is sent again for each
                    // failing minion.
                    List<Mob> minions = level.m_6443_(Mob.class, massAABB, e -> isMyShadow(player, e));
                    int count = 0;
                    for (Mob shadow : minions) {
                        if (ShadowWorldData.get((ServerLevel) player.m_9236_()).storeShadow(player, shadow)) {
                            count++;
                        } else {
                            player.m_5661_(Text.create("gui.shadow_lord.max_level").withStyle(ChatFormatting.RED), true);
                        }
                    }
                    if (count > 0)
                        player.m_5661_(Text.create("gui.shadow_lord.recalled").add(count).withStyle(ChatFormatting.BLUE), true);
                }
            }
            case SUMMON -> {
                // Returns directly instead of breaking; the screen opens only where m_5776_() is
                // true, and the other side does nothing in this mode.
                if (level.m_5776_())
                    LordWandScreen.open();
                return InteractionResultHolder.m_19090_(stack);
            }
            case COMMAND -> {
                if (level.m_5776_()) break;
                // The target must be living and not one of this player's own shadows, so no owned
                // minion is set on a fellow shadow of the same owner.
                if (target instanceof LivingEntity enemy && !isMyShadow(player, enemy)) {
                    List<Mob> minions = level.m_6443_(Mob.class, massAABB, e -> isMyShadow(player, e));
                    for (Mob minion : minions) {
                        minion.m_6710_(enemy);
                    }
                    player.m_5661_(Text.create("gui.shadow_lord.goal_set").withStyle(ChatFormatting.RED), true);
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12558_, SoundSource.PLAYERS, 0.5f, 2F);
                } else {
                    player.m_5661_(Text.create("gui.shadow_lord.no_goal_set").withStyle(ChatFormatting.RED), true);
                }
            }
        }

        return InteractionResultHolder.m_19090_(stack);
    }

    /**
     * True only for an entity other than the player that carries the shadow_lord:minion tag and
     * whose persistent owner UUID equals the player's UUID.
     */
    public static boolean isMyShadow(Player player, LivingEntity entity) {
        return entity != player && entity.m_19880_().contains("shadow_lord:minion") &&
                player.m_20148_().equals(entity.getPersistentData().m_128342_("owner"));
    }

    /**
     * Walks from the last index down because summonShadow calls removeShadow with the same index;
     * descending order leaves the lower indices still to be visited unchanged. With 3 stored,
     * indices 2, 1, then 0 are summoned.
     */
    public static void summonAllShadows(ServerLevel level, ServerPlayer player) {
        int size = ShadowWorldData.get(level).getShadows(player.m_20148_()).size();
        for (int i = size - 1; i >= 0; i--) {
            summonShadow(level, player, i);
        }
    }

    /**
     * Order matters: the entity is built from the stored entry before removeShadow drops it, and
     * gets a new random UUID before being added to the level. player must be a ServerPlayer for
     * the cast below. The spawn point is the player's position offset by rand.m_216339_(-1, 1) on
     * two axes.
     */
    public static void summonShadow(ServerLevel level, Player player, int index) {
        RandomSource rand = player.m_217043_();
        Mob shadow = ShadowWorldData.get(level).getShadows(player.m_20148_()).get(index).getEntity(level, player);
        shadow.m_20084_(UUID.randomUUID());
        shadow.m_6034_(player.m_20185_() + rand.m_216339_(-1, 1), player.m_20186_(), player.m_20189_() + rand.m_216339_(-1, 1));
        ShadowWorldData.get(level).removeShadow((ServerPlayer) player, index);
        level.m_7967_(shadow);
        SLPacketHandler.sendToTracking(level, shadow.m_20097_(), new KingParticlePacket(shadow.m_20097_().m_252807_(), 10));
    }

    @Nullable
    private EntityHitResult getPlayerPOVHitResult(Level level, Player player, double distance) {
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 viewVec = player.m_20252_(1.0F);
        Vec3 maxVec = eyePos.m_82549_(viewVec.m_82490_(distance));
        AABB aabb = player.m_20191_().m_82369_(viewVec.m_82490_(distance)).m_82400_(1.0D);
        return ProjectileUtil.m_37287_(player, eyePos, maxVec, aabb, e -> !e.m_5833_() && e.m_6087_(), distance * distance);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        WandMode mode = WandMode.values()[stack.m_41784_().m_128451_("WandMode")];
        tooltip.add(Text.create("gui.shadow_lord.lord_wand_mode").add(mode.name.m_6881_().m_130940_(mode.color)));
        tooltip.add(Text.create("gui.shadow_lord.change_mode").withStyle(ChatFormatting.GRAY));
        // The shadow count comes from ClientShadowData's army, not from the stack, so each wand
        // shows the same number.
        tooltip.add(Text.create("gui.shadow_lord.stored_shadows")
                .add(ClientShadowData.getArmy().size())
                .withStyle(ChatFormatting.DARK_PURPLE));
    }

    /**
     * Declaration order sets both the ordinal stored in the tag and the cycling order, so
     * reordering constants changes what saved stacks mean.
     */
    public enum WandMode {
        ARISE(Text.create("lord_wand_mode.arise"), ChatFormatting.DARK_PURPLE),
        RECALL(Text.create("lord_wand_mode.recall"), ChatFormatting.BLUE),
        SUMMON(Text.create("lord_wand_mode.summon"), ChatFormatting.DARK_AQUA),
        COMMAND(Text.create("lord_wand_mode.command"), ChatFormatting.RED);

        public final Text name;
        public final ChatFormatting color;

        WandMode(Text name, ChatFormatting color) {
            this.name = name;
            this.color = color;
        }
    }
}
