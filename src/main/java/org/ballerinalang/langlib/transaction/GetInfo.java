package org.ballerinalang.langlib.transaction;

import java.nio.charset.StandardCharsets;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.transactions.TransactionLocalContext;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Native of transaction:getInfo: the Info record of the active transaction with the given xid, or
 * nil when none is active.
 */
public class GetInfo {

    public static Object getInfo(Strand strand, ArrayValue xid) {
        // The xid of a transaction is its id's bytes.
        TransactionLocalContext context = TransactionLocalContext.ACTIVE_TRANSACTIONS.get(
                new String(xid.getBytes(), StandardCharsets.UTF_8));
        return context == null ? null : context.info;
    }
}
