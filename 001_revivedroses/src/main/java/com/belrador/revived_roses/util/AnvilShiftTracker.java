/*
 * Weak-keyed maps record, per menu object, a shift-take flag and the output count stored with it,
 * so entries vanish once the menu is garbage collected. mark sets both values. consume clears the
 * flag, and when no flag was set it also drops any stale count. As a result, a later
 * consumeOutputCount returns -1 unless the menu had been marked.
 */
package com.belrador.revived_roses.util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class AnvilShiftTracker {
    private static final Set<Object> SHIFT_TAKES =
            Collections.newSetFromMap(new WeakHashMap<>());

    private static final Map<Object, Integer> SHIFT_GEAR_OUTPUT_COUNTS =
            new WeakHashMap<>();

    public static void mark(Object menu, int outputCount) {
        SHIFT_TAKES.add(menu);
        SHIFT_GEAR_OUTPUT_COUNTS.put(menu, outputCount);
    }

    public static boolean consume(Object menu) {
        boolean marked = SHIFT_TAKES.remove(menu);

        if (!marked) {
            SHIFT_GEAR_OUTPUT_COUNTS.remove(menu);
        }

        return marked;
    }

    public static int consumeOutputCount(Object menu) {
        Integer outputCount = SHIFT_GEAR_OUTPUT_COUNTS.remove(menu);
        return outputCount == null ? -1 : outputCount;
    }

    public static void clear(Object menu) {
        SHIFT_TAKES.remove(menu);
        SHIFT_GEAR_OUTPUT_COUNTS.remove(menu);
    }

    private AnvilShiftTracker() {
    }
}
