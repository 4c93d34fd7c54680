// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector: runs goals by priority; goals sharing a flag do not run together.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.canContinueToUse()) {
                entry.running = false;
                entry.goal.stop();
            }
        }
        EnumSet<Goal.Flag> used = EnumSet.noneOf(Goal.Flag.class);
        for (Entry entry : entries) {
            if (entry.running) {
                used.addAll(entry.goal.getFlags());
            }
        }
        for (Entry entry : entries) {
            if (!entry.running && entry.goal.getFlags().stream().noneMatch(used::contains) && entry.goal.canUse()) {
                entry.running = true;
                used.addAll(entry.goal.getFlags());
                entry.goal.start();
            }
        }
        for (Entry entry : entries) {
            if (entry.running) {
                entry.goal.tick();
            }
        }
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
