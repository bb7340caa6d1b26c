package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.transactions.TransactionLocalContext;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native of internal:prepareResourceManagers: this process's resources are ready to commit unless
 * the transaction can only roll back.
 */
public class PrepareResourceManagers {

    public static boolean prepareResourceManagers(Strand strand, BString transactionId, BString transactionBlockId) {
        TransactionLocalContext context = TransactionLocalContext.ACTIVE_TRANSACTIONS.get(transactionId.getValue());
        return context == null || !context.rollbackOnly;
    }
}
