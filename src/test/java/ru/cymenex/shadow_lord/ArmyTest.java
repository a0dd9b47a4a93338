/*
 * Plays a world through GameTest to check the player's stored shadow army. It covers recall into
 * per-player world storage under a cap, the client's copy following the server entry by entry, and
 * the wand screen drawing, scrolling, summoning and deleting. It also covers healing while stored
 * and keeping the army across a restart. raise is the shared setup; it leaves the player's shadow
 * skeletons standing and the wand in Recall mode.
 */
package ru.cymenex.shadow_lord;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Skeleton;

import org.junit.jupiter.api.Test;

import ru.cymenex.shadow_lord.client.ClientShadowData;
import ru.cymenex.shadow_lord.client.screen.LordWandScreen;
import ru.cymenex.shadow_lord.common.data.*;
import ru.cymenex.shadow_lord.common.network.*;

class ArmyTest extends GameTest {
    /**
     * Spawns n skeletons and has the player kill each one. It then uses the wand once to raise
     * their souls and once while sneaking, which moves the wand from Arise to Recall. lift first
     * sets summon level 2, which lifts the storage cap from 1 to 21.
     */
    static List<Skeleton> raise(int n, boolean lift) throws Exception {
        if (lift) ShadowLordData.get(Main.player).setSummonLevel(Main.player, 2);
        play("tick 2000", "spawn skeleton " + n);
        for (Skeleton s : all(Skeleton.class)) play("kill " + s.m_19879_() + " player");
        play("tick 1", "hold lord_wand", "use", "sneak on", "use", "sneak off");
        return all(Skeleton.class);
    }

    static ShadowWorldData data() {
        return ShadowWorldData.get(Main.level);
    }

    static List<ShadowInfo> army() {
        return data().getShadows(Main.player.m_20148_());
    }

    static String tags(List<ShadowInfo> l) {
        return l.stream().map(ShadowInfo::getData).toList().toString();
    }

    static void assertClientFollows() {
        assertEquals(tags(army()), tags(ClientShadowData.getArmy()));
    }

    @Test
    void recallStoresLookedAtOrNearbyOwnShadowsUpToTheCap() throws Exception {
        List<Skeleton> s = raise(3, false);
        // Giving the third skeleton a random owner makes it someone else's, so no recall below may
        // take it.
        s.get(2).getPersistentData().m_128362_("owner", java.util.UUID.randomUUID());
        play("look " + s.get(0).m_19879_(), "use", "tick 1");
        // One recall at summon level 1 fills the cap of 1, and the stored data carries no UUID.
        assertTrue(army().size() == 1 && !army().get(0).getData().m_128441_("UUID"));
        assertTrue(play("use", "tick 1").contains("[action bar] The maximum is reached"));
        assertEquals(List.of(s.get(1), s.get(2)), all(Skeleton.class));
        ShadowLordData.get(Main.player).setSummonLevel(Main.player, 2);
        // With the cap at 21, only the one remaining own skeleton is recalled; the foreign
        // skeleton and the fresh pig stay.
        assertTrue(play("spawn pig", "use", "tick 1").contains("[action bar] Shadows recalled: 1"));
        assertEquals(List.of(s.get(2)), all(Skeleton.class));
        assertEquals(1, all(Pig.class).size());
        assertTrue(play("tooltip").contains("Recall\n[tooltip] Sneak and use to change the mode\n[tooltip] Stored shadows: 2"));
        // The count lives in world data under the player, so a new wand after death still shows 2.
        assertTrue(play("die", "hold lord_wand", "tooltip").contains("Stored shadows: 2"));
    }

    @Test
    void clientListFollowsByIndexAndLoginSendsAll() throws Exception {
        raise(12, true);
        assertTrue(play("use").contains("Shadows recalled: 12"));
        ShadowWorldData data = data();
        ShadowInfo hurt = ShadowInfo.load(new CompoundTag());
        hurt.getData().m_128350_("Health", 3);
        data.setShadow(Main.player, 0, hurt);
        // Setting index 12 and then removing 12 leaves 12 entries whether the set appends or is
        // ignored. Removing index 1 then leaves 11.
        data.setShadow(Main.player, 12, hurt);
        data.removeShadow(Main.player, 12);
        data.removeShadow(Main.player, 1);
        // Both client calls use indexes outside the 11-entry list, so the lists compare equal only
        // if such calls change nothing.
        ClientShadowData.set(11, hurt);
        ClientShadowData.remove(-1);
        assertClientFollows();
        play("relog");
        assertClientFollows();
        // A sneaking use moves Recall to Summon, a plain use opens the screen, and the click there
        // empties the client's list.
        play("sneak on", "use", "sneak off", "use", "click 250 200");
        assertEquals(0, ClientShadowData.getArmySize());
        SLPacketHandler.sendToServer(new DeleteShadowPacket(0));
        // A delete on an already empty list still leaves no player entries in the tag m_7176_
        // writes.
        assertEquals("{Players:[]}", data().m_7176_(new CompoundTag()).toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    void screenDrawsScrollsSummonsAndDeletes() throws Exception {
        // Stores four shadows, switches to Summon and opens the screen, as above.
        List<Skeleton> s = raise(4, true);
        play("use", "tick 1", "sneak on", "use", "sneak off", "use");
        String frame = play("scroll 108 0 0", "draw");
        // The header shows 4 of 21 stored, and four 30x30 cards are drawn in the row at y 40.
        assertTrue(frame.contains("'Storage | 4/21'") && frame.contains("'Skeleton (1)'") && frame.contains("'14/14'"));
        assertEquals(4, frame.split("card_bg.png at \\d+,40 size 30x30").length - 1);
        var mobs = LordWandScreen.class.getDeclaredField("mobs");
        mobs.setAccessible(true);
        Mob card = ((List<Mob>) mobs.get(Minecraft.m_91087_().f_91080_)).get(0);
        // Preview mobs held by the screen carry no target goals.
        assertEquals(0, card.f_21346_.m_148105_().size());
        assertTrue(card.m_146909_() < 0);
        // Moving the pointer from the top edge to y 239 turns the first card's m_146909_ value
        // from negative to positive.
        play("scroll 108 239 0", "draw");
        assertTrue(card.m_146909_() > 0);
        // After three clicks at 200,220 one 80x80 card shows, and the scroll of -100 puts the
        // thumb at its lowest spot.
        frame = play("click 200 220", "click 200 220", "click 200 220", "click 100 237", "scroll 200 100 -100", "draw");
        assertTrue(frame.contains("card_bg.png at 93,28 size 80x80") && frame.contains("scrollbar_bg.png at 339,40") && frame.contains("button.png at 339,82 size 8x98"));
        assertTrue(play("click 339 40", "draw").contains("button_active.png at 339,40 size 8x98"));
        // The track ends at 180 and the thumb is 98 high, so a drag to 180 leaves its top at 180 -
        // 98 = 82. That is the same spot the scroll reached.
        assertTrue(play("drag 339 180", "release 339 180", "draw").contains("button.png at 339,82 size 8x98"));
        // A fourth click at 200,220 brings the 30x30 cards back.
        assertTrue(play("click 200 220", "draw").contains("size 30x30"));
        // Moving the player to x 1000 before summoning checks that the king particle is reported
        // once and not at a one-digit coordinate. The screen closes after the summon.
        String seen = play("tp 1000 0 0", "click 100 80");
        assertTrue(seen.contains("[particle] shadow_lord:king x") && seen.contains("open: null"));
        assertTrue(seen.split("shadow_lord:king").length == 2 && !seen.matches("(?s).*king x\\d+ at -?\\d\\..*"));
        Skeleton back = all(Skeleton.class).get(0);
        // The summoned skeleton comes back at 14 health with four target goals and a UUID that
        // matches none of the raised originals.
        assertTrue(back.m_21223_() == 14 && back.f_21346_.m_148105_().size() == 4 && s.stream().noneMatch(o -> o.m_20148_().equals(back.m_20148_())));
        assertEquals(3, army().size());
        play("use", "click 115 80");
        assertEquals(2, army().size());
        // Ending with three skeletons means this click brought both remaining entries out. The
        // click at 115,80 removed its entry without spawning it.
        play("use", "click 100 200");
        assertTrue(army().isEmpty() && all(Skeleton.class).size() == 3);
    }

    @Test
    void storedShadowsHeal() throws Exception {
        // The raised skeleton is hit for 5 before the recall, and a bare entry with 5 health is
        // added beside it.
        play("hit " + raise(1, true).get(0).m_19879_() + " 5", "use");
        CompoundTag bare = new CompoundTag();
        bare.m_128350_("Health", 5);
        data().addShadow(Main.player, ShadowInfo.load(bare));
        // In 600 ticks the bare entry climbs from 5 to 11, six points, while the skeleton's entry
        // stops at 14.
        play("tick 600");
        assertEquals(14, army().get(0).getData().m_128457_("Health"));
        assertEquals(11, army().get(1).getData().m_128457_("Health"));
        assertClientFollows();
    }

    @Test
    void armySavedAcrossStarts() throws Exception {
        raise(1, false);
        play("use");
        Main.quit();
        Main.open();
        // The army is still there after the world is closed and opened again, and the client has
        // it too.
        assertEquals(1, army().size());
        assertClientFollows();
        CompoundTag players = new CompoundTag();
        players.m_128365_("Players", new ListTag());
        players.m_128437_("Players", 10).add(new CompoundTag());
        // A player entry that is an empty compound is dropped on load, leaving an empty Players
        // list.
        assertEquals("{Players:[]}", ShadowWorldData.load(players).m_7176_(new CompoundTag()).toString());
    }
}
