/*
 * Checks the ShadowLordData attached to each player. It covers defaults, saving and loading,
 * energy regeneration and spending, and the attribute modifiers the level setters apply. It also
 * covers pearls used on the Lord Statue and the client copy kept in step. data() reads the server
 * player's copy and client() the local player's, so comparing them shows what was synced.
 */
package ru.cymenex.shadow_lord;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;
import static ru.cymenex.shadow_lord.common.SLRegistry.SLAttributes.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.PlayerEvent.*;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.Test;

import ru.cymenex.shadow_lord.common.data.ShadowLordData;

class EnergyTest extends GameTest {
    static ShadowLordData data(Player p) { return (ShadowLordData) ShadowLordData.get(p); }

    static ShadowLordData data() { return data(player); }
    static ShadowLordData client() { return data(localPlayer); }
    static int held() { return player.m_21205_().m_41613_(); }

    /**
     * Writes summon_level through fromNBT instead of the setter. The tests use it to see which
     * events resend the data to the client.
     */
    static void silently(int summon) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("summon_level", summon);
        data().fromNBT(tag);
    }

    @Test
    void dataIsAttachedSavedAndLoaded() throws Exception {
        // The defaults are no energy and level 1 in all three levels.
        assertTrue(play("info").contains("shadow_energy:0.0f,summon_level:1,strength_level:1,body_level:1"));
        FakePlayer fake = new FakePlayer(level, "fake");
        // A fake player carries no attached data, yet get still returns an empty object.
        assertFalse(ShadowLordData.has(fake));
        assertTrue(ShadowLordData.get(fake).isEmpty());
        data().setSummonLevel(player, 4);
        data().addShadowEnergy(player, 50);
        quit();
        open();
        assertEquals(4, data().getSummonLevel());
        assertEquals(50, data().getShadowEnergy());
        // 1, 21 and 41 at summon levels 1, 2 and 4 fit 1 + 20 × (level - 1), for example 1 + 20 ×
        // 3 = 41.
        assertEquals(41, player.m_21133_(SHADOW_MAX.get()));
        assertEquals(4, client().getSummonLevel());
        // A tag that is not a compound is ignored, while an empty compound resets the level to 1.
        data().fromNBT(new ListTag());
        assertEquals(4, data().getSummonLevel());
        data().fromNBT(new CompoundTag());
        assertEquals(1, data().getSummonLevel());
    }

    @Test
    void energyRegeneratesUpToTheMaxAndIsConsumed() throws Exception {
        Player p = player;
        play("tick 40");
        // At the default rate of 1, 40 ticks give 2 energy, which is one point per 20 ticks.
        assertEquals(2, data().getShadowEnergy());
        // Spending 3 out of 2 fails and keeps the 2. Spending 1.5 then succeeds, leaving 0.5.
        assertFalse(data().consumeShadowEnergy(p, 3));
        assertTrue(data().consumeShadowEnergy(p, 1.5f));
        assertEquals(0.5f, data().getShadowEnergy());
        data().setShadowEnergy(p, 99.5f);
        play("tick 20");
        // From 99.5 a full point would pass 100, so the value stops at the maximum.
        assertEquals(100, data().getShadowEnergy());
    }

    @Test
    void statuePlacedFacingThePlacerLitAndRotated() throws Exception {
        player.m_146922_(90);
        // Yaw 90 gives an east-facing statue with light 12, and a clockwise quarter turn makes it
        // face south.
        assertTrue(play("hold lord_statue", "place 1 0 0").contains("lord_statue[facing=east] light 12"));
        BlockState s = level.m_8055_(new BlockPos(1, 0, 0));
        assertTrue(s.m_60734_().m_6843_(s, Rotation.CLOCKWISE_90).toString().endsWith("[facing=south]"));
    }

    @Test
    void pearlsRaiseLevelsUpToTheConfigMax() throws Exception {
        Path toml = dir.toPath().resolve("config/modmaker/shadow_lord/common.toml");
        Files.createDirectories(toml.getParent());
        // The config caps strength at 3. The file is removed and configs reloaded in finally, so
        // later tests see the defaults.
        Files.writeString(toml, "[\"Max Level\"]\nstrength = 3\n");
        loadConfigs();
        try {
            // One of two summon pearls is spent, with CONSUME on the client and SUCCESS on the
            // server. Summon level becomes 2 and the client's cap 21.
            assertTrue(play("hold lord_statue", "place 1 0 0", "relog", "hold summon_pearl 2", "useon 1 0 0", "tick 1").contains("CONSUME\n[server] SUCCESS"));
            assertEquals(2, data().getSummonLevel());
            assertEquals(1, held());
            assertEquals(21, localPlayer.m_21133_(SHADOW_MAX.get()));
            // A sneaking use spends two pearls and lifts strength from 1 to the cap of 3.
            play("hold strength_pearl 10", "sneak on", "useon 1 0 0");
            assertEquals(3, data().getStrengthLevel());
            assertEquals(8, held());
            // At the cap the pearl is refused with PASS and none is spent; the wand on the statue
            // passes too.
            assertTrue(play("useon 1 0 0").contains("[action bar] The maximum is reached (red)\n[server] PASS"));
            assertEquals(8, held());
            assertTrue(play("hold lord_wand", "useon 1 0 0").endsWith("[server] PASS\n"));
        } finally {
            Files.delete(toml);
            loadConfigs();
        }
    }

    @Test
    void levelsReplaceTheirModifiersAndClampEnergy() {
        Player p = player;
        data().setStrengthLevel(p, 3);
        // Setting the same level twice still gives 397 = 100 + 99 × 3, so the modifier is
        // replaced, not stacked.
        data().setStrengthLevel(p, 3);
        assertEquals(397, p.m_21133_(SHADOW_ENERGY_MAX.get()));
        data().setShadowEnergy(p, 300);
        // At level 1 the maximum is 100 + 99 = 199, and the 300 energy is cut down to it.
        data().setStrengthLevel(p, 1);
        assertEquals(199, data().getShadowEnergy());
        data().setBodyLevel(p, 2);
        // Body level 2 gives 2.98 = 1 + 0.99 × 2.
        assertEquals(2.98, p.m_21133_(SHADOW_ENERGY_REGENERATION.get()), 1e-6);
    }

    @Test
    void clientCopyFollowsTheServer() throws Exception {
        data().setBodyLevel(player, 3);
        // A setter reaches the client at once.
        assertEquals(3, client().getBodyLevel());
        silently(5);
        play("relog");
        // Relogging sends the silently written 5.
        assertEquals(5, client().getSummonLevel());
        Player p = player;
        // Respawn, a dimension change and another player starting to track this one are checked in
        // turn. Each round writes a fresh value silently, posts one event and expects the client
        // to see it.
        Event[] events = {new PlayerRespawnEvent(p, false), new PlayerChangedDimensionEvent(p), new StartTracking(new FakePlayer(level, "b"), p)};
        for (int i = 0; i < 3; i++) {
            silently(6 + i);
            MinecraftForge.EVENT_BUS.post(events[i]);
            assertEquals(6 + i, client().getSummonLevel());
        }
    }

    @Test
    void respawnKeepsDataAndBaseValues() throws Exception {
        Player old = player;
        data(old).setSummonLevel(old, 3);
        data(old).setShadowEnergy(old, 40);
        old.m_21051_(SHADOW_ENERGY_REGENERATION.get()).m_22100_(5);
        // Death keeps the summon level, the energy on both sides and the regeneration base value
        // of 5.
        play("die");
        assertEquals(3, data().getSummonLevel());
        assertEquals(40, data().getShadowEnergy());
        assertEquals(40, client().getShadowEnergy());
        assertEquals(5, player.m_21051_(SHADOW_ENERGY_REGENERATION.get()).m_22115_());
    }

    @Test
    void pearlTooltipNamesStatueAndLevel() throws Exception {
        // The tooltip names the statue, what the body level does and the level out of its cap of
        // 100.
        assertTrue(play("hold body_pearl", "tooltip").contains("""
                [tooltip] Use it on a Lord Statue
                [tooltip] Raises the body level: faster energy regeneration
                [tooltip] Body level: 1/100"""));
    }
}
