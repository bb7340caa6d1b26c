// Stand-in for the language runtime: what the host keeps of a transaction, for the strand that is
// in it and in the registry of active transactions by id. The logic is the module's natives'.
package org.ballerinalang.jvm.transactions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class TransactionLocalContext {

    public static final Map<String, TransactionLocalContext> ACTIVE_TRANSACTIONS = new ConcurrentHashMap<>();

    public final String transactionId;
    public final String transactionBlockId;
    public final MapValue info;
    public Object data;
    public boolean rollbackOnly;
    public Object rollbackCause;
    public final List<FPValue> commitHandlers = new ArrayList<>();
    public final List<FPValue> rollbackHandlers = new ArrayList<>();

    public TransactionLocalContext(String transactionId, String transactionBlockId, MapValue info) {
        this.transactionId = transactionId;
        this.transactionBlockId = transactionBlockId;
        this.info = info;
    }
}
