// Stand-in for net.minecraft.util.ProblemReporter: where data readers/writers would report problems; DISCARDING drops them.
package net.minecraft.util;

public interface ProblemReporter {
    ProblemReporter DISCARDING = new ProblemReporter() {
    };
}
