// Stand-in for the language runtime: a strand, the logical thread a function runs on. A function
// that yields saves its frame in frames and is called again by the scheduler to resume.
package org.ballerinalang.jvm.scheduling;

import java.util.Map;

import org.ballerinalang.jvm.transactions.TransactionLocalContext;
import org.ballerinalang.jvm.values.api.BError;

public class Strand {

    public final String name;
    public final StrandMetadata metadata;
    public final Scheduler scheduler;
    public final Strand parent;
    public final Map<String, Object> properties;
    public Object[] frames;
    public int resumeIndex;
    public boolean cancel;
    public boolean yield;
    public boolean blockedOnExtern;
    public BError panic;
    public Object returnValue;
    // The transaction this strand is in, or null.
    public TransactionLocalContext transactionLocalContext;

    public Strand(String name, StrandMetadata metadata, Scheduler scheduler, Strand parent,
                  Map<String, Object> properties) {
        this.name = name;
        this.metadata = metadata;
        this.scheduler = scheduler;
        this.parent = parent;
        this.properties = properties;
    }

    public boolean isYielded() {
        return yield;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
