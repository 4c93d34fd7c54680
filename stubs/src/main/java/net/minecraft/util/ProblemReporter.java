// Stand-in for net.minecraft.util.ProblemReporter: where data readers/writers report problems; DISCARDING drops them.
package net.minecraft.util;

public interface ProblemReporter {
    ProblemReporter DISCARDING = problem -> {
    };

    void report(String problem);
}
