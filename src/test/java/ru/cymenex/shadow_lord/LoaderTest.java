/*
 * Checks that starting the game loads the mod. The wand item and soul entity type are registered,
 * and the player has the three attributes at defaults 100, 1 and 1. The player's attached data is
 * at summon level 1, and the creative list begins with the wand, the statue and the summon pearl.
 * It also checks that max health can be set above 1024.
 */
package ru.cymenex.shadow_lord;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.data.ShadowLordData;

class LoaderTest extends GameTest {
    @Test
    void startLoadsTheModWithItsObjectsAttributesAndData() throws Exception {
        assertNotNull(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("shadow_lord:lord_wand")));
        assertNotNull(BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("shadow_lord:soul")));
        assertEquals(100, Main.player.m_21133_(SLRegistry.SLAttributes.SHADOW_ENERGY_MAX.get()));
        assertEquals(1, Main.player.m_21133_(SLRegistry.SLAttributes.SHADOW_ENERGY_REGENERATION.get()));
        assertEquals(1, Main.player.m_21133_(SLRegistry.SLAttributes.SHADOW_MAX.get()));
        assertTrue(ShadowLordData.has(Main.player));
        assertEquals(1, ShadowLordData.get(Main.player).getSummonLevel());
        // the constructor's accessor mixin lifts the vanilla cap of 1024
        Main.player.m_21051_(Attributes.f_22276_).m_22100_(5000);
        assertEquals(5000, Main.player.m_21133_(Attributes.f_22276_));
        assertTrue(play("creative").contains("items [shadow_lord:lord_wand, shadow_lord:lord_statue, shadow_lord:summon_pearl"));
    }
}
