// Stand-in for blatapi's BAModsHandler.
package ru.cymenex.blatapi.client.gui.screen;

import java.util.*;

public class BAModsHandler {
    private static final List<BlatMod> MODS = new ArrayList<>();

    public static void registerMod(BlatMod mod) { MODS.add(mod); }
    public static List<BlatMod> getMods() { return MODS; }
}
