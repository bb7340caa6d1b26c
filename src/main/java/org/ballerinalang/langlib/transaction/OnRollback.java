package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.FPValue;

/**
 * Native of transaction:onRollback: the handler is called with the Info, the cause and whether the
 * transaction will be retried when the current transaction rolls back.
 */
public class OnRollback {

    public static void onRollback(Strand strand, FPValue handler) {
        TransactionUtils.getCurrentTransaction(strand).rollbackHandlers.add(handler);
    }
}
