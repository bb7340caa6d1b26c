/*
 * Builds the Info record for the transaction a strand is entering, registers a new local context
 * for it under its id, and makes that context the strand's current transaction. The natives that
 * act on the current transaction reach it through the strand. The resource-manager natives and
 * GetInfo find it by id in the active map.
 */
package org.ballerinalang.langlib.transaction;

import java.nio.charset.StandardCharsets;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.transactions.TransactionLocalContext;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native of internal:setTransactionContext: the strand enters the transaction the context
 * describes, and the transaction becomes active. A retry counts one more than the attempt before it.
 */
public class SetTransactionContext {

    public static void setTransactionContext(Strand strand, MapValue transactionContext, Object prevAttempt) {
        BString retryNumberKey = StringUtils.fromString("retryNumber");
        String transactionId = ((BString) transactionContext.get(StringUtils.fromString("transactionId"))).getValue();
        String transactionBlockId = ((BString) transactionContext.get(
                StringUtils.fromString("transactionBlockId"))).getValue();
        MapValue info = ValueCreator.getValueCreator("ballerina", "lang.transaction", "0.0.1").createRecordValue("Info");
        // The xid is the id's UTF-8 bytes, which GetInfo decodes back into the id to find the same
        // context.
        info.put(StringUtils.fromString("xid"), new ArrayValueImpl(transactionId.getBytes(StandardCharsets.UTF_8)));
        // The previous attempt is taken to be that attempt's Info map. Nil gives 0, and a previous
        // Info with retryNumber 2 gives 3.
        info.put(retryNumberKey, prevAttempt == null ? 0L : (Long) ((MapValue) prevAttempt).get(retryNumberKey) + 1);
        info.put(StringUtils.fromString("startTime"), System.currentTimeMillis());
        info.put(StringUtils.fromString("prevAttempt"), prevAttempt);
        TransactionLocalContext context = new TransactionLocalContext(transactionId, transactionBlockId, info);
        // The context is registered before the strand enters it, so the id lookups see it as soon
        // as the strand does.
        TransactionLocalContext.ACTIVE_TRANSACTIONS.put(transactionId, context);
        // From here on, TransactionUtils.getCurrentTransaction returns this context for the strand
        // until endTransaction clears it.
        strand.transactionLocalContext = context;
    }
}
