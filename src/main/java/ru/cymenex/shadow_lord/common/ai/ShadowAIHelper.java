/*
 * Turns an existing mob into an owned shadow minion and tracks its level. applyShadowAI tags the
 * mob, seeds XP and level in persistent data on first conversion, records the owner, strips goals
 * and installs the shadow follow and targeting goals. addShadowXp runs XP against a threshold that
 * grows with level, and each level gained calls onShadowLevelUp to rescale stats from per-type
 * base values cached in static maps. The XP, level and threshold getters return -1 for mobs
 * without MINION_TAG.
 */
package ru.cymenex.shadow_lord.common.ai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FleeSunGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;

import ru.cymenex.shadow_lord.common.network.KingParticlePacket;
import ru.cymenex.shadow_lord.common.network.SLPacketHandler;

public class ShadowAIHelper {
    public static final String MINION_TAG = "shadow_lord:minion";
    private static final String XP_KEY = "shadow_lord:shadow_xp";
    private static final String LEVEL_KEY = "shadow_lord:shadow_level";
    private static final int START_LEVEL = 1;
    private static final int BASE_XP_TO_LEVEL_UP = 100;

    // ---- Настройка AI при призыве ----

    public static void applyShadowAI(Mob minion, LivingEntity player) {
        // 1. Пометить как миньон
        if (!isShadow(minion)) {
            // Runs only for mobs not yet carrying MINION_TAG, so XP and level reset to 0 and
            // START_LEVEL just once. Later calls on an existing shadow keep its progress and only
            // rebind owner and goals.
            minion.m_20049_(MINION_TAG);
            CompoundTag data = minion.getPersistentData();
            data.m_128405_(XP_KEY, 0);
            data.m_128405_(LEVEL_KEY, START_LEVEL);
            onShadowLevelUp(minion, START_LEVEL);
        }

        // Written on every call, so re-applying to an existing shadow moves it to the new owner.
        minion.getPersistentData().m_128362_("owner", player.m_20148_());

        // 2. Очистить таргет-цели и убрать бегство
        ArrayList<WrappedGoal> availableTargetGoals = new ArrayList<>(minion.f_21346_.m_148105_());
        // Iterates a copy so that removing from the selector does not modify the set being looped
        // over. Every target-selector goal is removed, not only blacklisted ones.
        for (WrappedGoal wrappedGoal : availableTargetGoals) {
            minion.f_21346_.m_25363_(wrappedGoal.m_26015_());
        }
        ArrayList<WrappedGoal> availableGoals = new ArrayList<>(minion.f_21345_.m_148105_());
        for (WrappedGoal wrappedGoal : availableGoals) {
            if (isRemovalGoal(wrappedGoal)) minion.f_21345_.m_25363_(wrappedGoal.m_26015_());
        }

        // 3. Добавить обычные цели
        minion.f_21345_.m_25352_(2, new ShadowFollowOwnerGoal(minion, player, 1.3D, 8.0F, 2.0F));
        minion.f_21346_.m_25352_(0, new ShadowNoFriendlyFireGoal(minion, player));
        minion.f_21346_.m_25352_(1, new ShadowDefendOwnerGoal(minion, player));
        minion.f_21346_.m_25352_(2, new ShadowAttackWithOwnerGoal(minion, player));
        // Retaliation goal for pathfinding mobs only, vetoed whenever the entity from
        // f_26135_.m_21188_ is itself a shadow.
        if (minion instanceof PathfinderMob pathfinderMob) minion.f_21346_.m_25352_(3, new HurtByTargetGoal(pathfinderMob, Player.class) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !isShadow(f_26135_.m_21188_());
            }
        });

        minion.f_19864_ = false;
        minion.f_19789_ = 0;

        // Sends a KingParticlePacket built from the minion's block position to clients tracking
        // that position.
        SLPacketHandler.sendToTracking(minion.m_9236_(), minion.m_20097_(), new KingParticlePacket(minion.m_20097_().m_252807_(), 20));
    }

    /**
     * Base attribute values per entity type, filled lazily by creating one fresh entity of that
     * type and reading its attribute. The maps are static, so one lookup serves every later minion
     * of that type.
     */
    private static final Map<EntityType<?>, Double> baseHealthMap = new HashMap<>();
    private static final Map<EntityType<?>, Double> baseDamageMap = new HashMap<>();
    private static final Map<EntityType<?>, Double> baseMovementMap = new HashMap<>();
    private static final Map<EntityType<?>, Double> baseFlyMovementMap = new HashMap<>();

    // ---- XP и уровень ----

    // Увеличение статов от уровня
    public static void onShadowLevelUp(Mob minion, int currentLevel) {
        EntityType<?> entityType = minion.m_6095_();
        //Health
        AttributeInstance health = minion.m_21051_(Attributes.f_22276_);
        if (health != null) {
            double baseHealth = baseHealthMap.computeIfAbsent(entityType, e -> ((Mob) e.m_20615_(minion.m_9236_())).m_21172_(Attributes.f_22276_));
            // Health becomes 70% of base plus 10 per level above 1: base 20 at level 3 gives 14 +
            // 20 = 34, which is also passed to m_21153_ as a float. Damage below follows the same
            // shape with 1.5 per level, e.g. base 3 at level 3 gives 5.1.
            double newHealth = (baseHealth * 0.7) + (10 * (currentLevel - 1));
            health.m_22100_(newHealth);
            minion.m_21153_((float) newHealth);
        }
        //Damage
        AttributeInstance damage = minion.m_21051_(Attributes.f_22281_);
        if (damage != null) {
            double baseDamage = baseDamageMap.computeIfAbsent(entityType, e -> ((Mob) e.m_20615_(minion.m_9236_())).m_21172_(Attributes.f_22281_));
            double newDamage = (baseDamage * 0.7) + (1.5 * (currentLevel - 1));
            damage.m_22100_(newDamage);
        }
        //Movement
        AttributeInstance movement = minion.m_21051_(Attributes.f_22279_);
        if (movement != null) {
            double baseMovement = baseMovementMap.computeIfAbsent(entityType, e -> ((Mob) e.m_20615_(minion.m_9236_())).m_21172_(Attributes.f_22279_));
            // Keeps 90% of base plus 0.0025 per level: base 0.25 at level 5 gives 0.225 + 0.01 =
            // 0.235. The flying branch uses the same formula.
            double newMovement = (baseMovement * 0.9) + (0.0025 * (currentLevel - 1));
            movement.m_22100_(newMovement);
        }
        //Fly Movement
        AttributeInstance flying = minion.m_21051_(Attributes.f_22280_);
        if (flying != null) {
            double baseFlying = baseFlyMovementMap.computeIfAbsent(entityType, e -> ((Mob) e.m_20615_(minion.m_9236_())).m_21172_(Attributes.f_22280_));
            double newFlying = (baseFlying * 0.9) + (0.0025 * (currentLevel - 1));
            flying.m_22100_(newFlying);
        }
    }

    public static int getShadowXp(Mob minion) {
        if (!isShadow(minion)) return -1;
        // Clamps at 0, so a negative stored value, possible when addShadowXp gets a negative
        // amount, reads as 0.
        return Math.max(0, minion.getPersistentData().m_128451_(XP_KEY));
    }

    // Начисляет xp тени и повышает уровень при достижении порога
    public static void addShadowXp(Mob minion, int xp) {
        if (!isShadow(minion)) return;
        CompoundTag data = minion.getPersistentData();
        int currentXp = getShadowXp(minion);
        int currentLevel = getShadowLevel(minion);

        currentXp += xp;

        // The threshold is re-read on each pass, and LEVEL_KEY is written before the next check,
        // so the bar rises with each level gained. From level 1 with 0 XP, adding 250 spends 100
        // to reach level 2; then 150 < 200 ends the loop, leaving level 2 with 150 XP.
        while (currentXp >= calcShadowXpToLevelUp(minion)) {
            currentXp -= calcShadowXpToLevelUp(minion);
            currentLevel++;
            data.m_128405_(LEVEL_KEY, currentLevel);
            onShadowLevelUp(minion, currentLevel);
        }

        data.m_128405_(XP_KEY, currentXp);
    }

    // Количество xp до следующего уровня зависит от уровня
    public static int calcShadowXpToLevelUp(Mob minion) {
        if (!isShadow(minion)) return -1;
        int level = getShadowLevel(minion);
        // Equals 100 times the level: 100 at level 1, 200 at level 2.
        return BASE_XP_TO_LEVEL_UP + (level - 1) * 100;
    }

    public static int getShadowLevel(Mob minion) {
        if (!isShadow(minion)) return -1;
        CompoundTag data = minion.getPersistentData();
        // Reading fills in START_LEVEL when the key is missing, so this getter can also write to
        // persistent data.
        if (!data.m_128441_(LEVEL_KEY)) {
            data.m_128405_(LEVEL_KEY, START_LEVEL);
        }
        return Math.max(1, data.m_128451_(LEVEL_KEY));
    }

    // ---- Blacklist целей для AI ----

    public static boolean isRemovalGoal(WrappedGoal wrappedGoal) {
        Goal goal = wrappedGoal.m_26015_();
        if (goal instanceof TargetGoal) {
            return true;
        }
        if (goal instanceof WitherBoss.WitherDoNothingGoal){
            return true;
        }
        if (goal instanceof FleeSunGoal)
            return true;
        if (goal instanceof RestrictSunGoal)
            return true;
        if (goal instanceof AvoidEntityGoal)
            return true;
        return false;
    }

    public static boolean isShadow(LivingEntity minion) {
        // Null-tolerant; being a shadow means only that MINION_TAG is in the mob's tag set.
        return minion != null && minion.m_19880_().contains(MINION_TAG);
    }
}
