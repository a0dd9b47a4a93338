/*
 * Checks souls and the wand's Arise mode. It covers which deaths leave a SoulEntity, what it
 * stores, how long it lasts, and how sneaking uses cycle the wand's four modes. It also covers how
 * raising turns souls into shadows, and how a shadow follows, defends and assists its owner
 * without turning on fellow shadows. id gives an entity's number for the action strings.
 */
package ru.cymenex.shadow_lord;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;

import org.junit.jupiter.api.Test;

import ru.cymenex.shadow_lord.common.ai.*;
import ru.cymenex.shadow_lord.common.data.ShadowLordData;
import ru.cymenex.shadow_lord.common.entity.SoulEntity;

class SoulsTest extends GameTest {
    static String id(Entity e) { return String.valueOf(e.m_19879_()); }

    @Test
    void slainMobWithTargetGoalsLeavesSoulButPigAndShadowDoNot() throws Exception {
        play("spawn skeleton", "spawn pig");
        play("kill " + id(all(Skeleton.class).get(0)), "kill " + id(all(Pig.class).get(0)), "tick 1");
        // The skeleton, which has target goals, leaves a soul; the pig does not.
        assertEquals(1, all(SoulEntity.class).size());
        SoulEntity soul = all(SoulEntity.class).get(0);
        CompoundTag data = soul.getEntity();
        assertEquals("minecraft:skeleton", data.m_128461_("id"));
        // The soul keeps the mob's full health of 20 and no UUID.
        assertEquals(20, data.m_128457_("Health"));
        assertFalse(data.m_128441_("UUID"));
        assertEquals(3.0, soul.m_20185_());
        play("hold lord_wand", "use", "tick 1");
        // Killing the raised shadow leaves no second soul.
        play("kill " + id(all(Skeleton.class).get(0)), "tick 1");
        assertTrue(all(SoulEntity.class).isEmpty());
    }

    @Test
    void soulLivesToConfiguredLifetimeGivingOffParticles() throws Exception {
        play("spawn skeleton");
        play("kill " + id(all(Skeleton.class).get(0)));
        // With the default lifetime the soul lasts 1200 ticks giving off wisp particles, and is
        // gone on the next tick.
        assertTrue(play("tick 1200").contains("[particle] blatapi:wisp"));
        assertEquals(1, all(SoulEntity.class).size());
        play("tick 1");
        assertTrue(all(SoulEntity.class).isEmpty());
        Path toml = GameTest.dir.toPath().resolve("config/modmaker/shadow_lord/common.toml");
        Files.createDirectories(toml.getParent());
        // With soul_lifetime = 100 the soul still exists after 100 ticks and is gone after 101.
        // The file is removed in finally.
        Files.writeString(toml, "soul_lifetime = 100\n");
        try {
            Main.loadConfigs();
            play("spawn skeleton");
            play("kill " + id(all(Skeleton.class).get(0)), "tick 100");
            assertEquals(1, all(SoulEntity.class).size());
            play("tick 1");
            assertTrue(all(SoulEntity.class).isEmpty());
        } finally {
            Files.delete(toml);
            Main.loadConfigs();
        }
    }

    @Test
    void sneakingUseCyclesModesAndWrapsAround() throws Exception {
        String seen = play("hold lord_wand", "sneak on", "use", "use", "use", "use");
        // Each sneaking use moves one mode along: Recall, Summon, Command, then Arise. Four uses
        // return WandMode to 0, so Arise is mode 0.
        assertTrue(seen.matches("(?s).*Mode: Recall \\(blue\\).*Mode: Summon \\(dark_aqua\\).*Mode: Command \\(red\\).*Mode: Arise \\(dark_purple\\).*"), seen);
        assertTrue(seen.contains("[client] PASS") && seen.contains("[sound] minecraft:entity.ender_eye.death"));
        assertEquals(0, Main.player.m_21205_().m_41784_().m_128451_("WandMode"));
    }

    @Test
    void ariseRaisesLookedAtSoulThenAllInReachAsShadows() throws Exception {
        play("spawn skeleton 2");
        for (Skeleton s : all(Skeleton.class)) play("kill " + id(s));
        play("tick 1", "hold lord_wand", "look " + id(all(SoulEntity.class).get(0)));
        // Looking at one soul raises only that one and prints no count; the other soul stays.
        assertFalse(play("use", "tick 1").contains("arisen"));
        assertEquals(1, all(SoulEntity.class).size());
        Skeleton shadow = all(Skeleton.class).get(0);
        assertTrue(ShadowAIHelper.isShadow(shadow));
        assertEquals(Main.player.m_20148_(), shadow.getPersistentData().m_128342_("owner"));
        assertEquals(1, ShadowAIHelper.getShadowLevel(shadow));
        assertEquals(0, ShadowAIHelper.getShadowXp(shadow));
        // A raised skeleton has 14 max health, two goals including following the owner and four
        // target goals, and the client sees the minion tag.
        assertEquals(14, shadow.m_21233_());
        assertTrue(shadow.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_() instanceof ShadowFollowOwnerGoal));
        assertEquals(2, shadow.f_21345_.m_148105_().size());
        assertEquals(4, shadow.f_21346_.m_148105_().size());
        assertTrue(Main.clientLevel.m_6815_(shadow.m_19879_()).m_19880_().contains("shadow_lord:minion"));
        // Once the looked-at soul is gone, a use raises every soul in reach and reports the count.
        // With none left, it reports nothing.
        assertTrue(play("use", "tick 1").contains("Shadows arisen: 1"));
        assertEquals(2, all(Skeleton.class).size());
        assertTrue(all(SoulEntity.class).isEmpty());
        assertFalse(play("use").contains("arisen"));
        play("spawn slime");
        play("kill " + id(all(Slime.class).get(0)), "tick 1", "use");
        assertTrue(ShadowAIHelper.isShadow(all(Slime.class).get(0)));
        // A raised slime gets three target goals instead of the skeleton's four.
        assertEquals(3, all(Slime.class).get(0).f_21346_.m_148105_().size());
    }

    @Test
    void shadowFollowsDefendsAndAttacksWithOwnerButNeverFriends() throws Exception {
        ShadowLordData.get(Main.player).setShadowEnergy(Main.player, 100);
        play("spawn skeleton 2");
        for (Skeleton s : all(Skeleton.class)) play("kill " + id(s));
        play("hold lord_wand", "use", "tick 1");
        Skeleton a = all(Skeleton.class).get(0), b = all(Skeleton.class).get(1);
        play("tp 20 0 0", "tick 200");
        // After the owner moves 20 away, a's m_20280_ to the player falls under 9 within 200
        // ticks.
        assertTrue(a.m_20280_(Main.player) < 9, "" + a.m_20280_(Main.player));
        play("spawn pig");
        play("hit player 1 " + id(all(Pig.class).get(0)), "tick 1");
        // A pig that hits the owner becomes a's target.
        assertSame(all(Pig.class).get(0), a.m_5448_());
        play("kill " + id(a.m_5448_()), "tick 1", "spawn pig");
        play("hit " + id(all(Pig.class).get(0)) + " 1 player", "tick 1");
        // A pig the owner hits becomes a's target too.
        assertSame(all(Pig.class).get(0), a.m_5448_());
        play("hit " + id(b) + " 1 player", "tick 1");
        // The fellow shadow b is not taken as a target, whether the owner hit it or it hit the
        // owner.
        assertNotSame(b, a.m_5448_());
        play("hit player 1 " + id(b), "tick 1");
        assertNotSame(b, a.m_5448_());
    }
}
