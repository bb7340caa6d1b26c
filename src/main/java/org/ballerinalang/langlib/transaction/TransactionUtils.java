package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.transactions.TransactionLocalContext;
import org.ballerinalang.jvm.values.FPValue;

/**
 * What the transaction natives share: the strand's current transaction, and its end.
 */
class TransactionUtils {

    // The transaction functions have a meaning only inside a transaction, so outside one they panic.
    static TransactionLocalContext getCurrentTransaction(Strand strand) {
        TransactionLocalContext context = strand.transactionLocalContext;
        if (context == null) {
            throw BallerinaErrors.createError("transaction function called outside a transaction");
        }
        return context;
    }

    // Handlers are called like the module's own lambdas: the strand, then each argument followed by
    // its flag.
    static void callHandlers(Strand strand, Iterable<FPValue> handlers, Object... args) {
        for (FPValue handler : handlers) {
            Object[] handlerArgs = new Object[1 + args.length * 2];
            handlerArgs[0] = strand;
            for (int i = 0; i < args.length; i++) {
                handlerArgs[1 + i * 2] = args[i];
                handlerArgs[2 + i * 2] = true;
            }
            handler.call(handlerArgs);
        }
    }

    // The transaction is over: it is no longer active and the strand leaves it.
    static void endTransaction(Strand strand, TransactionLocalContext context) {
        TransactionLocalContext.ACTIVE_TRANSACTIONS.remove(context.transactionId);
        if (strand.transactionLocalContext == context) {
            strand.transactionLocalContext = null;
        }
    }
}
