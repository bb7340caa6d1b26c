package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.transactions.TransactionLocalContext;

/**
 * Native of transaction:setRollbackOnly: the current transaction can only roll back, and the error,
 * which may be nil, is the cause its rollback handlers get.
 */
public class SetRollbackOnly {

    public static void setRollbackOnly(Strand strand, Object error) {
        TransactionLocalContext context = TransactionUtils.getCurrentTransaction(strand);
        context.rollbackOnly = true;
        context.rollbackCause = error;
    }
}
