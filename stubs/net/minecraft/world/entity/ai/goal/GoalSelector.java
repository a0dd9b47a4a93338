// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }

    public void m_25363_(Goal goal) {
        goals.removeIf(w -> { if (w.goal == goal) stop(w); return w.goal == goal; });
    }

    public Set<WrappedGoal> m_148105_() { return goals; }

    /**
     * Interruptibility is not checked here; Minecraft's selector lets a goal cut in only where the
     * running one is interruptable.
     */
    public void tick() {
        List<WrappedGoal> all = goals.stream().sorted(Comparator.comparingInt(w -> w.priority)).toList();
        for (WrappedGoal w : all) if (w.running && !w.goal.m_8045_()) stop(w);
        for (WrappedGoal w : all) {
            if (w.running || !goals.contains(w) || all.stream().anyMatch(o -> o.running && clash(o, w) && o.priority <= w.priority) || !w.goal.m_8036_()) continue;
            for (WrappedGoal o : all) if (o.running && clash(o, w)) stop(o);
            w.running = true;
            w.goal.m_8056_();
        }
        for (WrappedGoal w : all) if (w.running) w.goal.m_8037_();
    }

    private static boolean clash(WrappedGoal a, WrappedGoal b) { return !Collections.disjoint(a.goal.getFlags(), b.goal.getFlags()); }

    private static void stop(WrappedGoal w) {
        if (w.running) w.goal.m_8041_();
        w.running = false;
    }
}
