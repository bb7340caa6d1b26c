package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Native of transaction:getRollbackOnly: whether the current transaction can only roll back.
 */
public class GetRollbackOnly {

    public static boolean getRollbackOnly(Strand strand) {
        return TransactionUtils.getCurrentTransaction(strand).rollbackOnly;
    }
}
