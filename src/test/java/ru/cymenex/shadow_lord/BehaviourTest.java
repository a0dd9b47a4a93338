/*
 * Checks how shadows behave once ShadowAIHelper has made the player their owner. It covers the
 * wand's attack command, experience and levels from kills, upkeep paid in shadow energy, and
 * storage on death. It also covers arrows sparing their own side and targets on their own side
 * being dropped. Each test starts with regeneration at 0 and a million energy, so upkeep never
 * runs dry unless a test lowers the energy itself.
 */
package ru.cymenex.shadow_lord;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.ai.ShadowAIHelper;
import ru.cymenex.shadow_lord.common.data.*;
import ru.cymenex.shadow_lord.common.entity.SoulEntity;

class BehaviourTest extends GameTest {
    @BeforeEach
    void energy() {
        Main.player.m_21051_(SLRegistry.SLAttributes.SHADOW_ENERGY_REGENERATION.get()).m_22100_(0);
        Main.player.m_21051_(SLRegistry.SLAttributes.SHADOW_ENERGY_MAX.get()).m_22100_(1e6);
        data().setShadowEnergy(Main.player, 1e6f);
    }

    static IShadowLordData data() { return ShadowLordData.get(Main.player); }

    static List<ShadowInfo> army() { return ShadowWorldData.get(Main.level).getShadows(Main.player.m_20148_()); }

    /**
     * Moves the player to x, spawns while there and moves back to 0. The mob with the highest id
     * is taken as the new one.
     */
    static Mob spawn(String type, int x) throws Exception {
        play("tp " + x + " 0 0", "spawn " + type, "tp 0 0 0");
        return all(Mob.class).stream().max(Comparator.comparingInt(Mob::m_19879_)).orElseThrow();
    }

    static Mob shadow(String type, int x) throws Exception {
        Mob mob = spawn(type, x);
        ShadowAIHelper.applyShadowAI(mob, Main.player);
        return mob;
    }

    /**
     * Starts with a space so it can be appended straight to an action.
     */
    static String id(Entity e) { return " " + e.m_19879_(); }

    /**
     * Advances just far enough for the shadow's f_19797_ to reach the next multiple of 20; at 7 it
     * ticks 13 more.
     */
    static void upkeep(Mob shadow) throws Exception { play("tick " + (20 - shadow.f_19797_ % 20)); }

    @Test
    void commandTargetsAStrangerOnly() throws Exception {
        Mob skeleton = shadow("skeleton", 0), wither = shadow("wither", 0), enemy = spawn("skeleton", 20);
        // Three sneaking uses step the wand from Arise through Recall and Summon to Command.
        play("hold lord_wand", "sneak on", "use", "use", "use", "sneak off");
        String seen = play("look" + id(enemy), "use");
        assertTrue(seen.contains("Your shadows attack the target") && seen.contains("entity.wither.shoot"));
        assertTrue(skeleton.m_5448_() == enemy && wither.m_5448_() == enemy);
        // Looking at one's own shadow, or at nothing from 100 blocks up, gives no target.
        assertTrue(play("look" + id(skeleton), "use").contains("No target to attack"));
        assertTrue(play("tp 0 100 0", "use").contains("No target to attack"));
    }

    @Test
    void killsGiveXpAndLevels() throws Exception {
        Mob wither = shadow("wither", 0), small = spawn("skeleton", 10), big = spawn("pig", 20);
        // Each kill action names the victim and then the killer, so the wither shadow gets the
        // credit.
        play("kill" + id(small) + id(wither));
        assertEquals(10, ShadowAIHelper.getShadowXp(wither));
        big.m_21051_(Attributes.f_22276_).m_22100_(600);
        // Killing a 600-health victim carries the wither to level 3 with 10 experience left, 230
        // health and the three attribute values asserted.
        play("kill" + id(big) + id(wither));
        assertEquals("3 10 230.0 4.40 0.545 0.545", ShadowAIHelper.getShadowLevel(wither) + " " + ShadowAIHelper.getShadowXp(wither) + " " + wither.m_21223_()
                + String.format(" %.3g %.3g %.3g", wither.m_21133_(Attributes.f_22281_), wither.m_21133_(Attributes.f_22279_), wither.m_21133_(Attributes.f_22280_)));
    }

    @Test
    void upkeepCostsEnergyHealsAndSendsShadowsAway() throws Exception {
        Mob first = shadow("skeleton", 0), second = shadow("skeleton", 0), lost = shadow("pig", 0);
        lost.getPersistentData().m_128362_("owner", UUID.randomUUID());
        play("hit" + id(first) + " 4");
        data().setShadowEnergy(Main.player, 100);
        upkeep(first);
        // Two skeletons cost 2.8 each, and another 10 is taken while first heals from 10 to 12.
        assertEquals(100 - 2 * 2.8f - 10, data().getShadowEnergy(), 1e-4);
        assertEquals(12, first.m_21223_());
        // The pig owned by someone else is removed and not stored.
        assertTrue(lost.isRemoved() && army().isEmpty());
        // With 2.8, one skeleton's share, energy reaches 0 and one skeleton at 14 health goes into
        // storage. The next upkeep, with nothing left, removes first too.
        data().setShadowEnergy(Main.player, 2.8f);
        upkeep(first);
        assertEquals(0, data().getShadowEnergy());
        assertEquals(14, army().get(0).getData().m_128457_("Health"));
        upkeep(first);
        assertTrue(first.isRemoved());
    }

    @Test
    void deadShadowIsStoredWithOneHealthNoSoulNoDrops() throws Exception {
        Mob first = shadow("skeleton", 0), second = shadow("skeleton", 0);
        // A wand in its hand checks that held items don't drop either.
        first.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SLRegistry.SLItems.LORD_WAND.get()));
        play("kill" + id(first), "kill" + id(second));
        // The dead shadow's entry keeps 1 health, and neither a soul nor any item entity is left.
        assertEquals(1, army().get(0).getData().m_128457_("Health"));
        assertTrue(all(SoulEntity.class).isEmpty() && all(ItemEntity.class).isEmpty());
    }

    @Test
    void shadowArrowsPassThroughTheOwnerAndFellows() throws Exception {
        Mob archer = shadow("skeleton", 0), near = shadow("pig", 1), fellow = shadow("pig", 5), pig = spawn("pig", 10);
        play("shoot" + id(archer) + id(near), "relog");
        // A shot aimed straight at the adjacent shadow pig does hurt it, taking it below 7.
        assertTrue(near.m_21223_() < 7);
        play("shoot" + id(archer) + " player", "shoot" + id(archer) + id(fellow), "tick 10");
        // Shots from the shadow archer leave the player at 20 and the fellow shadow pig at 7, but
        // hurt an ownerless pig.
        assertEquals(20, Main.player.m_21223_());
        assertEquals(7, fellow.m_21223_());
        play("shoot" + id(archer) + id(pig), "tick 10");
        assertTrue(pig.m_21223_() < 10);
        Arrow stray = new Arrow(Main.level, archer, Main.player);
        // An arrow with no owner, set on the player, does hurt the player, so the pass-through
        // depends on the arrow's owner.
        stray.setOwner(null);
        stray.m_146884_(Main.player.m_20299_(1));
        Main.level.m_7967_(stray);
        play("tick 1");
        assertTrue(Main.player.m_21223_() < 20);
    }

    @Test
    void targetsOnTheirOwnSideAreDropped() throws Exception {
        Mob archer = shadow("skeleton", 0), pig = shadow("pig", 0);
        // The shadow pig hits the owner, and the shadow archer takes no target from that.
        play("tick 1", "hit player 1" + id(pig), "tick 1");
        assertNull(archer.m_5448_());
        // A target set by hand on a fellow shadow is cleared within a tick.
        pig.m_6710_(archer);
        play("tick 1");
        assertNull(pig.m_5448_());
    }

    @Test
    void witherHeadsNeverAimAtTheirOwnSideNorFireIdle() throws Exception {
        WitherBoss wild = (WitherBoss) spawn("wither", 100);
        // For a wild wither the log reports an arrow added within 200 ticks, and its m_31512_(0)
        // gives the player's id once the player is near.
        assertTrue(play("tick 200").contains("added minecraft:arrow"));
        play("tp 100 0 0", "tick 30");
        assertEquals(Main.player.m_19879_(), wild.m_31512_(0));
        ShadowAIHelper.applyShadowAI(wild, Main.player);
        // After applyShadowAI the same value reads 0.
        assertEquals(0, wild.m_31512_(0));
        WitherBoss wither = (WitherBoss) shadow("wither", 0);
        shadow("skeleton", 3);
        // With a shadow skeleton close by and no strangers, no arrow is added in 200 ticks and
        // both values read 0. A pig arriving is picked up within 10 ticks.
        assertFalse(play("tick 200").contains("added minecraft:arrow"));
        assertEquals(0, wither.m_31512_(0) + wither.m_31512_(1));
        Mob pig = spawn("pig", 10);
        play("tick 10");
        assertEquals(pig.m_19879_(), wither.m_31512_(0));
    }
}
