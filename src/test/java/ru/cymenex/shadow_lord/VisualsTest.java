/*
 * Checks what the mod draws and emits by running game commands through play and matching lines of
 * the returned output: the energy bar's blits and text, the colours of raised shadows, the soul's
 * size over time, particles and the creative tab. config writes client settings into the game
 * folder and reloads them, and defaults deletes the config folder after each test so later tests
 * start from default settings. killed spawns a mob and has the player kill it, returning that
 * mob's id for later commands.
 */
package ru.cymenex.shadow_lord;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.data.ShadowLordData;

class VisualsTest extends GameTest {
    static final String BAR = "blit shadow_lord:textures/gui/shadow_energy_bar.png at ";

    static void config(String toml) throws Exception {
        Path file = dir.toPath().resolve("config/modmaker/shadow_lord/client.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, toml);
        Main.loadConfigs();
    }

    @AfterEach
    void defaults() throws Exception {
        delete(dir.toPath().resolve("config"));
        Main.loadConfigs();
    }

    /** Spawns a mob, has the player kill it and returns the mob's id. */
    static int killed(String mob) throws Exception {
        play("spawn " + mob);
        // Takes the last entry of all(LivingEntity.class) as the mob just spawned, so this holds
        // only while that list keeps spawn order.
        int id = all(LivingEntity.class).get(all(LivingEntity.class).size() - 1).m_19879_();
        play("kill " + id + " player");
        return id;
    }

    static void energy(float se) throws Exception {
        ShadowLordData.get(Main.player).setShadowEnergy(Main.player, se);
    }

    @Test
    void energyBarIsDrawnFilledToTheEnergyAtTheConfiguredAnchorOnlyWithTheWand() throws Exception {
        energy(50);
        // Without the wand in hand no bar is drawn, whatever the energy.
        assertFalse(play("draw").contains(BAR));
        String half = play("hold lord_wand", "draw");
        // The frame sits at y 176, which is 240 minus its 64 rows, under the default anchor.
        assertTrue(half.contains(BAR + "0,176 size 64x64 uv 0,0"));
        // At 50 of 100 energy the fill is half of 64 rows, so 32; it starts 32 rows down, at y
        // 176+32=208, with v 64+32=96, since the full fill is at v 64.
        assertTrue(half.contains(BAR + "0,208 size 64x32 uv 0,96"));
        assertTrue(half.contains("text '50' at 26,197") && half.contains("text '/' at 29,206") && half.contains("text '100' at 23,215"));
        energy(100);
        assertTrue(play("draw").contains(BAR + "0,176 size 64x64 uv 0,64"));
        energy(0);
        // At 0 energy only the frame is drawn, so BAR appears exactly once; the limit of -1 keeps
        // a trailing empty piece so the count of pieces minus one is the count of matches.
        assertEquals(1, play("draw").split(BAR, -1).length - 1);
        config("[\"Shadow Bar\"]\nanchor = \"TopRight\"\nx = -5\ny = 7\n");
        // TopRight with x = -5 puts the 64-wide bar at 427-64-5=358, and y 7 as given.
        assertTrue(play("draw").contains(BAR + "358,7 size 64x64 uv 0,0"));
        Main.player.m_21051_(SLRegistry.SLAttributes.SHADOW_ENERGY_MAX.get()).m_22100_(0);
        // tick is needed so the zeroed maximum reaches the client player, as tick copies syncable
        // attributes to it.
        assertFalse(play("tick", "draw").contains(BAR));
    }

    @Test
    void shadowsAreDrawnInTheShadowColourButTheirEyesLayerAndOtherMobsAreNot() throws Exception {
        killed("spider");
        // The pig is spawned as a mob that is not a shadow, to show it keeps plain colours.
        String frame = play("spawn pig", "hold lord_wand", "use", "tick", "draw");
        assertTrue(frame.contains("entity_cutout:minecraft:textures/entity/spider.png] 24 colours [30,0,100,180]"));
        assertTrue(frame.contains("eyes:minecraft:textures/entity/spider_eyes.png] 24 colours [255,255,255,255]"));
        assertTrue(frame.contains("pig.png] 24 colours [255,255,255,255]"));
        config("[shadows_color]\nr = 300\ng = 10\nb = -7\na = 255\n");
        // Out-of-range channels are expected clamped: 300 becomes 255 and -7 becomes 0.
        assertTrue(play("draw").contains("spider.png] 24 colours [255,10,0,255]"));
    }

    @Test
    void soulGrowsThenShrinksWithItsMobInsideInTheShadowColourAndGivesOffWisps() throws Exception {
        killed("skeleton");
        assertTrue(play("tick 5").contains("[particle] blatapi:wisp x5 at "));
        // The soul's alpha of 204 is 0.8 of 255.
        String soul = "soul.png] 24 colours [255,255,255,204] height ";
        String grown = play("draw");
        assertTrue(grown.contains(soul + "0.19") && grown.contains("skeleton.png] 24 colours [30,0,100,180] height 0.10"));
        // By tick 600 the soul has grown to 0.50, and by tick 1192 it has shrunk back to 0.29.
        assertTrue(play("tick 595", "draw").contains(soul + "0.50"));
        assertTrue(play("tick 592", "draw").contains(soul + "0.29"));
    }

    @Test
    void kingParticlesMarkARisingAndSmokeFollowsShadowsThenKingParticlesTheLordWithAStoredArmy() throws Exception {
        energy(100);
        killed("skeleton");
        assertTrue(play("hold lord_wand", "use").contains("[particle] shadow_lord:king x"));
        String shadow = play("tick 20");
        assertTrue(shadow.contains("[particle] blatapi:smoke x") && !shadow.contains("shadow_lord:king"));
        // The first use, while sneaking, stores the army; the second, without sneaking, should
        // give king particles at the lord and no smoke.
        String lord = play("sneak on", "use", "sneak off", "use", "tick 20");
        assertTrue(lord.contains("[particle] shadow_lord:king x") && !lord.contains("blatapi:smoke"));
    }

    @Test
    void creativeTabListsTheModsItemsUnderTheWandsIcon() throws Exception {
        assertTrue(play("creative").contains("[creative] Shadow Lord icon shadow_lord:lord_wand items [shadow_lord:lord_wand, shadow_lord:lord_statue, shadow_lord:summon_pearl, shadow_lord:strength_pearl, shadow_lord:body_pearl]"));
    }
}
