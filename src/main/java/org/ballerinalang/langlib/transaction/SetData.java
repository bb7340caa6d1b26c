package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Native of transaction:setData: keeps the data on the current transaction.
 */
public class SetData {

    public static void setData(Strand strand, Object data) {
        TransactionUtils.getCurrentTransaction(strand).data = data;
    }
}
