/*
 * Keeps each player's stored shadows, keyed by owner UUID, in one saved-data record. get always
 * fetches it from the overworld under the name "shadow_lord_army", so every dimension shares
 * the same army. Each mutator changes the in-memory map, marks the data dirty, and sends the
 * matching S2C packet so the client's list follows the server's by index. The save method and
 * load write and read the Players, OwnerUUID and Shadows layout.
 */
package ru.cymenex.shadow_lord.common.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.saveddata.SavedData;

import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.network.S2C_AddShadowPacket;
import ru.cymenex.shadow_lord.common.network.S2C_ClearShadowPacket;
import ru.cymenex.shadow_lord.common.network.S2C_RemoveShadowPacket;
import ru.cymenex.shadow_lord.common.network.S2C_SetShadowPacket;
import ru.cymenex.shadow_lord.common.network.SLPacketHandler;

public class ShadowWorldData extends SavedData {
    /**
     * Lists are ordered, and the indices in setShadow, removeShadow and the packets refer to this
     * order.
     */
    private final Map<UUID, List<ShadowInfo>> data = new HashMap<>();

    @Override
    public CompoundTag m_7176_(CompoundTag compoundTag){
        ListTag playersListTag = new ListTag();
        for (Map.Entry<UUID,List<ShadowInfo>> entry : data.entrySet()){
            CompoundTag playerTag = new CompoundTag();
            playerTag.m_128362_("OwnerUUID", entry.getKey());
            ListTag shadowsListTag = new ListTag();
            for (ShadowInfo info : entry.getValue()){
                // Each ShadowInfo contributes its tag as one element of the owner's Shadows list.
                shadowsListTag.add(info.getData().m_6426_());
            }
            playerTag.m_128365_("Shadows", shadowsListTag);
            playersListTag.add(playerTag);
        }
        compoundTag.m_128365_("Players", playersListTag);
        return compoundTag;
    }

    public static ShadowWorldData load(CompoundTag compoundTag){
        ShadowWorldData worldData = new ShadowWorldData();

        ListTag playersListTag = compoundTag.m_128437_("Players", 10);

        for (int i = 0; i < playersListTag.size(); i++) {
            CompoundTag playerTag = playersListTag.m_128728_(i);
            // An entry without an OwnerUUID is skipped with no error.
            if (playerTag.m_128403_("OwnerUUID")) {
                UUID ownerUUID = playerTag.m_128342_("OwnerUUID");
                ListTag shadowsListTag = playerTag.m_128437_("Shadows", 10);
                List<ShadowInfo> shadows = new ArrayList<>();
                for (int j = 0; j < shadowsListTag.size(); j++) {
                    shadows.add(ShadowInfo.load(shadowsListTag.m_128728_(j)));
                }
                worldData.data.put(ownerUUID, shadows);
            }
        }

        return worldData;
    }


    public List<ShadowInfo> getShadows(UUID playerUUID){
        // Creates and stores an empty list for an unknown player, so even a read adds an entry
        // that will be saved.
        return data.computeIfAbsent(playerUUID, (e) -> new ArrayList<>());
    }

    public void setShadow(ServerPlayer player, int index, ShadowInfo shadowInfo){
        List<ShadowInfo> shadows = getShadows(player.m_20148_());
        if (shadows == null) return;
        // An out-of-range index is ignored, and no packet is sent.
        if (index < 0 || index >= shadows.size()) return;
        shadows.set(index, shadowInfo);
        m_77762_();
        SLPacketHandler.sendTo(player, new S2C_SetShadowPacket(index, shadowInfo));
    }

    public void addShadow(Player player, ShadowInfo shadowInfo){
        data.computeIfAbsent(player.m_20148_(), (e) -> new ArrayList<>()).add(shadowInfo);
        m_77762_();
        SLPacketHandler.sendTo(player, new S2C_AddShadowPacket(shadowInfo));
    }

    public void removeShadow(ServerPlayer player, int index){
        // Uses get rather than computeIfAbsent, so an unknown player leaves the map unchanged.
        List<ShadowInfo> shadows = data.get(player.m_20148_());
        if (shadows == null) return;
        if (index < 0 || index >= shadows.size()) return;
        // Later entries shift down by one: removing index 1 from A, B, C leaves A, C with C now at
        // index 1, and the client applies the same removal.
        shadows.remove(index);
        m_77762_();
        SLPacketHandler.sendTo(player, new S2C_RemoveShadowPacket(index));
    }

    public boolean storeShadow(Player owner, Mob shadow){
        // Rejects once the stored count reaches the SHADOW_MAX value; with the attribute at 20 and
        // 20 shadows stored, nothing is added.
        if (owner.m_21133_(SLRegistry.SLAttributes.SHADOW_MAX.get()) <= getShadows(owner.m_20148_()).size()) return false;
        addShadow(owner, new ShadowInfo(shadow));
        // The live mob is discarded only after its tag has been captured and stored.
        shadow.m_146870_();
        return true;
    }

    public void clear(ServerPlayer player) {
        // Removes the owner's entry entirely rather than emptying the list.
        data.remove(player.m_20148_());
        SLPacketHandler.sendTo(player, new S2C_ClearShadowPacket());
        m_77762_();
    }

    public static ShadowWorldData get(ServerLevel level){
        ServerLevel overworld = level.m_7654_().m_129783_();
        // Loads the record with load if it exists, otherwise creates an empty one.
        return overworld.m_8895_().m_164861_(ShadowWorldData::load, ShadowWorldData::new, "shadow_lord_army");
    }
}
