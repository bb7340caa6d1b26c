package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Native of transaction:getData: the data set on the current transaction, nil before any is set.
 */
public class GetData {

    public static Object getData(Strand strand) {
        return TransactionUtils.getCurrentTransaction(strand).data;
    }
}
