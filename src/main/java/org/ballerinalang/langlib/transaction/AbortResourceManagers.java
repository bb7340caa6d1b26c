package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.transactions.TransactionLocalContext;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native of internal:abortResourceManagers: aborts this process's part of the transaction, calling
 * the rollback handlers with the Info, the cause and no retry, and ends the transaction. False for
 * an unknown one.
 */
public class AbortResourceManagers {

    public static boolean abortResourceManagers(Strand strand, BString transactionId, BString transactionBlockId) {
        TransactionLocalContext context = TransactionLocalContext.ACTIVE_TRANSACTIONS.get(transactionId.getValue());
        if (context == null) {
            return false;
        }
        TransactionUtils.callHandlers(strand, context.rollbackHandlers, context.info, context.rollbackCause, false);
        TransactionUtils.endTransaction(strand, context);
        return true;
    }
}
