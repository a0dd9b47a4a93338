// Stand-in for blatapi's BAModsHandler: the list of mods shown in the library's mods screen.
package ru.cymenex.blatapi.client.gui.screen;

import java.util.*;

public class BAModsHandler {
    private static final List<BlatMod> MODS = new ArrayList<>();

    public static void registerMod(BlatMod mod) { MODS.add(mod); }
    public static List<BlatMod> getMods() { return MODS; }
}
