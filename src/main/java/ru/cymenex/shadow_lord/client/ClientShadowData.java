/*
 * Holds the local player's shadow army on the client as a static list plus a cached size, which
 * each mutator refreshes after it changes the list. remove and set ignore indices outside
 * 0..size-1. ClientEventHandler clears the list on logout.
 */
package ru.cymenex.shadow_lord.client;

import java.util.ArrayList;
import java.util.List;

import ru.cymenex.shadow_lord.common.data.ShadowInfo;

public class ClientShadowData {
    private static List<ShadowInfo> playerArmy = new ArrayList<>();
    private static int size = 0;

    public static void setArmy(List<ShadowInfo> army) {
        // Stores the caller's list itself, so the caller's later edits show up here, while size
        // changes only on the next mutator call.
        playerArmy = army;
        size = playerArmy.size();
    }

    public static void addAll(List<ShadowInfo> shadowInfo) {
        playerArmy.addAll(shadowInfo);
        size = playerArmy.size();
    }

    public static void add(ShadowInfo shadowInfo) {
        playerArmy.add(shadowInfo);
        size = playerArmy.size();
    }

    public static void remove(int index) {
        if(index >= 0 && index < playerArmy.size()) {
            playerArmy.remove(index);
            size = playerArmy.size();
        }
    }

    /**
     * Returns the live list, not a copy; editing it directly skips the size update.
     */
    public static List<ShadowInfo> getArmy() {
        return playerArmy;
    }

    public static void clear() {
        playerArmy.clear();
        size = 0;
    }

    public static void set(int index, ShadowInfo shadowInfo){
        if(index < 0 || index >= playerArmy.size()) return;
        playerArmy.set(index, shadowInfo);
        size = playerArmy.size();
    }

    public static int getArmySize() {
        return size;
    }
}
