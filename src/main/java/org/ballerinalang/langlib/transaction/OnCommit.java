package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.FPValue;

/**
 * Native of transaction:onCommit: the handler is called with the Info when the current transaction
 * commits.
 */
public class OnCommit {

    public static void onCommit(Strand strand, FPValue handler) {
        TransactionUtils.getCurrentTransaction(strand).commitHandlers.add(handler);
    }
}
