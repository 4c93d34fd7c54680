// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector: runs goals by priority: starts each one that can be used, ticks it, stops it when it can no longer continue.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Starts every usable goal together; vanilla lets only one running goal hold each control flag,
 * preferring lower priority numbers.
 */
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
        for (Entry entry : entries) {
            if (!entry.running && entry.goal.canUse()) {
                entry.running = true;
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
