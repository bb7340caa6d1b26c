package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Native of transaction:info: the Info record of the current transaction.
 */
public class Info {

    public static MapValue info(Strand strand) {
        return TransactionUtils.getCurrentTransaction(strand).info;
    }
}
