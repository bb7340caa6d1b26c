package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.transactions.TransactionLocalContext;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native of internal:rollbackTransaction: the current transaction aborts with the error as the
 * cause its rollback handlers get. Returns the id of the transaction.
 */
public class RollbackTransaction {

    public static BString rollbackTransaction(Strand strand, BString transactionBlockId, Object error) {
        TransactionLocalContext context = TransactionUtils.getCurrentTransaction(strand);
        context.rollbackCause = error;
        BString transactionId = StringUtils.fromString(context.transactionId);
        AbortResourceManagers.abortResourceManagers(strand, transactionId, transactionBlockId);
        return transactionId;
    }
}
