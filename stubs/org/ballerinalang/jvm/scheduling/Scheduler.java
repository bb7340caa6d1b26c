// Stand-in for the language runtime: runs scheduled functions one after another on the thread that
// calls start, calling a function again for as long as its strand has yielded.
package org.ballerinalang.jvm.scheduling;

import java.util.ArrayDeque;
import java.util.Queue;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

public class Scheduler {

    private final Queue<Runnable> runnables = new ArrayDeque<>();

    public Scheduler(boolean immortal) {
        this(1, immortal);
    }

    // Everything runs on the thread that calls start, so the number of workers does not matter.
    public Scheduler(int numThreads, boolean immortal) {
    }

    public FutureValue scheduleFunction(Object[] params, FPValue fp, Strand parent, BType returnType,
                                        String strandName, StrandMetadata metadata) {
        Strand strand = new Strand(strandName, metadata, this, parent, parent == null ? null : parent.properties);
        params[0] = strand;
        FutureValue future = new FutureValue(strand);
        runnables.add(() -> {
            try {
                Object result;
                do {
                    strand.yield = false;
                    result = fp.call(params);
                } while (strand.isYielded());
                future.result = result;
            } catch (Throwable panic) {
                future.panic = panic;
            }
        });
        return future;
    }

    public void start() {
        Runnable next;
        while ((next = runnables.poll()) != null) {
            next.run();
        }
    }
}
