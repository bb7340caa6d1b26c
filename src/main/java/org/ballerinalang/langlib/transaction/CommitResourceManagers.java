package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.transactions.TransactionLocalContext;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native of internal:commitResourceManagers: commits this process's part of the transaction, calling
 * the commit handlers in order with the Info, and ends the transaction. False for an unknown one.
 */
public class CommitResourceManagers {

    public static boolean commitResourceManagers(Strand strand, BString transactionId, BString transactionBlockId) {
        TransactionLocalContext context = TransactionLocalContext.ACTIVE_TRANSACTIONS.get(transactionId.getValue());
        if (context == null) {
            return false;
        }
        TransactionUtils.callHandlers(strand, context.commitHandlers, context.info);
        TransactionUtils.endTransaction(strand, context);
        return true;
    }
}
