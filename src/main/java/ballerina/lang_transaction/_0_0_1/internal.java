/*
 * Holds the module's resumable internal functions, each running on a Ballerina strand: it first
 * fails if the strand is cancelled, pops its saved frame when the strand is resuming, runs a
 * switch from the saved state, and, when a call it makes yields, pushes a frame of its locals and
 * state before returning. startTransaction draws a new id, builds a TwoPhaseCommitTransaction with
 * a LocalParticipant, files it in the shared initiatedTransactions and participatedTransactions
 * maps held by ___init, and then enters its context. rollbackTransaction asks the native to roll
 * back, marks an initiated transaction aborted and removes it from both maps. The wrappers around
 * natives resume a native that blocked by reading the strand's return value or rethrowing its
 * panic.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.langlib.transaction.AbortResourceManagers;
import org.ballerinalang.langlib.transaction.CommitResourceManagers;
import org.ballerinalang.langlib.transaction.PrepareResourceManagers;
import org.ballerinalang.langlib.transaction.RollbackTransaction;
import org.ballerinalang.langlib.transaction.SetTransactionContext;
import org.ballerinalang.langlib.transaction.TimeNow;
import org.ballerinalang.langlib.transaction.Uuid;

/**
 * The module's internal functions: starting and rolling back a transaction, the bookkeeping of the
 * initiated and participated transactions, and the natives they rest on. Each is a resumable state
 * machine like the functions in transaction.java.
 */
public class internal {

    /**
     * The annotation data of endTransaction: one annotation, filed under its qualified name, whose
     * value is an empty mapping.
     */
    public static MapValue $annot_func$0(Strand __strand) {
        // A cancelled strand fails here before any work is done, on a fresh call and on a resume
        // alike.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue result = null;
        TypedescValue typedesc = null;
        BString annotationKey = null;
        MapValue annotationValue = null;
        int state = 0;
        // A positive resumeIndex means the strand is resuming. As a yield unwinds, the innermost
        // call pushes its frame first, so on resume each caller pops its own frame before it calls
        // the callee that pops the next one.
        if (__strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            typedesc = frame._1;
            annotationKey = frame._3;
            annotationValue = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The typedesc describes a map<any>, and instantiating it with the single entry
                // below builds the annotation map returned.
                typedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                annotationKey = new BmpStringValue("ballerina/lang.annotations:1.0.0:strand");
                annotationValue = new MapValueImpl(new BMapType(BTypes.typeAny, false));
                MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                entries[0] = new MappingInitialValueEntry.KeyValueEntry(annotationKey, annotationValue);
                result = (MapValue) typedesc.instantiate(__strand, entries);
            // Case 0 falls through into case 1, so a fresh call returns the built map directly.
            case 1:
                return result;
            default:
                break;
        }
        $annot_func$0Frame frame = new $annot_func$0Frame();
        frame._0 = result;
        frame._1 = typedesc;
        frame._3 = annotationKey;
        frame._4 = annotationValue;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Starts a transaction in the given block and returns its id. The transaction is initiated here,
     * coordinated by two-phase commit, and this process's own resources take part in it as the local
     * participant. prevAttempt is the Info of the attempt this one retries, or nil.
     */
    public static BString startTransaction(Strand __strand, BString transactionBlockId, boolean _syn0,
                                           Object prevAttempt, boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        BString result = null;
        BString transactionId = null;
        BString registerAtURL = null;
        MapValue transactionContext = null;
        Object transaction = null;
        MapValue localProtocol = null;
        Object participant = null;
        BString participatedTxnId = null;
        Object contextResult = null;
        int state = 0;
        // Restores every local and both arguments, so a resumed call picks up with the values it
        // had when it yielded.
        if (__strand.resumeIndex > 0) {
            startTransactionFrame frame = (startTransactionFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            transactionBlockId = frame._1;
            _syn0 = frame._syn0;
            prevAttempt = frame._2;
            _syn1 = frame._syn1;
            participant = frame._4;
            transactionId = frame._5;
            transaction = frame._7;
            participatedTxnId = frame._8;
            transactionContext = frame._16;
            registerAtURL = frame._18;
            localProtocol = frame._19;
            contextResult = frame._22;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                // state is set before calling uuid, so if uuid yields, resuming enters this case
                // again and uuid hands back the native's result from its own frame rather than
                // drawing a second id.
                state = 1;
                transactionId = uuid(__strand);
                // On a yield, break skips the remaining steps and goes to the frame save after the
                // switch.
                if (__strand.isYielded()) {
                    break;
                }
                // Participants register at the initiator's coordinator, under the block's path.
                registerAtURL = ___init.initiatorCoordinatorBasePath.concat(new BmpStringValue("/"))
                        .concat(transactionBlockId).concat(___init.registrationPath);
                // The context record carries four fields; coordinationType is always "2pc" for
                // transactions started here.
                MappingInitialValueEntry[] contextEntries = new MappingInitialValueEntry[4];
                contextEntries[0] = new MappingInitialValueEntry.KeyValueEntry(new BmpStringValue("transactionId"), transactionId);
                contextEntries[1] = new MappingInitialValueEntry.KeyValueEntry(new BmpStringValue("transactionBlockId"), transactionBlockId);
                contextEntries[2] = new MappingInitialValueEntry.KeyValueEntry(new BmpStringValue("coordinationType"), new BmpStringValue("2pc"));
                contextEntries[3] = new MappingInitialValueEntry.KeyValueEntry(new BmpStringValue("registerAtURL"), registerAtURL);
                transactionContext = (MapValue) new $typedesc$TransactionContext(___init.$type$TransactionContext, new MapValue[0])
                        .instantiate(__strand, contextEntries);
                ValueCreator valueCreator = ValueCreator.getValueCreator("ballerina", "lang.transaction", "0.0.1");
                // The transaction object is built with its id, its block id and "2pc" as
                // constructor arguments, each followed by a true flag.
                transaction = valueCreator.createObjectValue("TwoPhaseCommitTransaction", __strand.scheduler, __strand, null,
                                                             transactionId, true, transactionBlockId, true, new BmpStringValue("2pc"), true);
                ((ObjectValue) transaction).set(new BmpStringValue("isInitiated"), true);
                MappingInitialValueEntry[] protocolEntries = new MappingInitialValueEntry[1];
                protocolEntries[0] = new MappingInitialValueEntry.KeyValueEntry(new BmpStringValue("name"), new BmpStringValue("durable"));
                // The local participant speaks one protocol, named "durable", which goes into the
                // one-element protocol list below.
                localProtocol = (MapValue) new $typedesc$LocalProtocol(___init.$type$LocalProtocol, new MapValue[0])
                        .instantiate(__strand, protocolEntries);
                ListInitialValueEntry[] protocols = new ListInitialValueEntry.ExpressionEntry[1];
                protocols[0] = new ListInitialValueEntry.ExpressionEntry(localProtocol);
                // The participant is given the shared local participant id and a reference to the
                // transaction it belongs to.
                participant = valueCreator.createObjectValue("LocalParticipant", __strand.scheduler, __strand, null,
                                                             ___init.localParticipantId, true, transaction, true,
                                                             new ArrayValueImpl(new BArrayType(___init.$type$LocalProtocol, -1, false), -1L, protocols), true);
                // The participant is filed in the transaction's own participants map, keyed by the
                // local participant id.
                MapUtils.handleMapStore((MapValue) ((ObjectValue) transaction).get(new BmpStringValue("participants")),
                                        ___init.localParticipantId, participant);
                // The transaction is filed in the module-wide map of initiated transactions under
                // its plain id; rollbackTransaction looks it up there by the same id.
                MapUtils.handleMapStore(___init.initiatedTransactions, transactionId, transaction);
                // A participated transaction is known by its id and block id together.
                participatedTxnId = transactionId.concat(new BmpStringValue(":")).concat(transactionBlockId);
                // For id "abc" and block id "blk" the key is "abc:blk"; rollbackTransaction and
                // removeParticipatedTransaction rebuild exactly this key to remove the entry.
                MapUtils.handleMapStore(___init.participatedTransactions, participatedTxnId, transaction);
            case 2:
                // Setting state to 2 before the call means a yield in setTransactionContext
                // resumes here, without drawing a new id or building and filing the transaction a
                // second time.
                state = 2;
                // Both maps already hold the transaction before the strand enters its context, so
                // a yield here leaves it registered.
                contextResult = setTransactionContext(__strand, transactionContext, true, prevAttempt, true);
                if (__strand.isYielded()) {
                    break;
                }
                // The call returns the new transaction's id, the key it is filed under in
                // initiatedTransactions.
                result = transactionId;
            case 3:
                state = 3;
                return result;
            default:
                break;
        }
        // Reached only through a break after a yield; the frame is pushed at resumeIndex, which is
        // then advanced, and the value returned meanwhile is not the final result.
        startTransactionFrame frame = new startTransactionFrame();
        frame._0 = result;
        frame._1 = transactionBlockId;
        frame._syn0 = _syn0;
        frame._2 = prevAttempt;
        frame._syn1 = _syn1;
        frame._4 = participant;
        frame._5 = transactionId;
        frame._7 = transaction;
        frame._8 = participatedTxnId;
        frame._16 = transactionContext;
        frame._18 = registerAtURL;
        frame._19 = localProtocol;
        frame._22 = contextResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Rolls back the strand's current transaction: its rollback handlers get err as the cause, it is
     * aborted, and it leaves the initiated and participated transactions.
     */
    public static Object rollbackTransaction(Strand __strand, BString transactionBlockId, boolean _syn0, Object err,
                                             boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object transactionId = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            // On resume the frame restores the transaction id obtained before the yield, so the
            // native rollback is not repeated.
            rollbackTransactionFrame frame = (rollbackTransactionFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            transactionBlockId = frame._1;
            _syn0 = frame._syn0;
            err = frame._2;
            _syn1 = frame._syn1;
            transactionId = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The native returns the id of the transaction it rolled back, with err handed
                // over as the cause; the id is later cast to BString for both removals.
                transactionId = RollbackTransaction.rollbackTransaction(__strand, transactionBlockId, err);
                // Only an initiated transaction is marked aborted; when the id is not in
                // initiatedTransactions, get returns null and this step is skipped.
                ObjectValue transaction = (ObjectValue) ___init.initiatedTransactions.get(transactionId);
                if (transaction != null) {
                    transaction.set(new BmpStringValue("state"), new BmpStringValue("aborted"));
                }
            case 1:
                // state 1 makes a yield inside the first removal resume here, after the native
                // rollback and the aborted mark are already done.
                state = 1;
                // Either map may no longer hold the transaction, so what the removals return is
                // not looked at.
                removeInitiatedTransaction(__strand, (BString) transactionId, true);
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                // state 2 makes a yield in the second removal resume here, so the first removal is
                // not run again.
                state = 2;
                // The key is rebuilt as id, colon, block id, matching the key startTransaction
                // filed it under; for "abc" and "blk" that is "abc:blk".
                removeParticipatedTransaction(__strand, ((BString) transactionId).concat(new BmpStringValue(":"))
                        .concat(transactionBlockId), true);
                if (__strand.isYielded()) {
                    break;
                }
                // Once both removals have run, the function returns nil.
                result = null;
            case 3:
                state = 3;
                return result;
            default:
                break;
        }
        rollbackTransactionFrame frame = new rollbackTransactionFrame();
        frame._0 = result;
        frame._1 = transactionBlockId;
        frame._syn0 = _syn0;
        frame._2 = err;
        frame._syn1 = _syn1;
        frame._4 = transactionId;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Removes the transaction from the initiated transactions; an error when it is not there.
     */
    public static Object removeInitiatedTransaction(Strand __strand, BString transactionId, boolean _syn0) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue removed = null;
        boolean isKnown = false;
        BString message = null;
        ErrorValue error = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            removeInitiatedTransactionFrame frame = (removeInitiatedTransactionFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            transactionId = frame._1;
            _syn0 = frame._syn0;
            removed = frame._4;
            isKnown = frame._8;
            message = frame._12;
            error = frame._17;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The key is checked first, so an absent id yields an error value instead of a
                // silent null from remove.
                isKnown = ___init.initiatedTransactions.containsKey(transactionId);
                if (!isKnown) {
                    // For an absent id "abc" the message reads "Removing initiated transaction:
                    // abc failed".
                    message = new BmpStringValue("Removing initiated transaction: ").concat(transactionId)
                            .concat(new BmpStringValue(" failed"));
                    error = BallerinaErrors.createError(message);
                    // The error is returned as a value, not thrown, so a caller decides whether it
                    // matters; rollbackTransaction does not look at it.
                    result = error;
                    return result;
                }
                // The removed transaction is kept only in the local; the caller gets nil on
                // success.
                removed = (ObjectValue) ___init.initiatedTransactions.remove(transactionId);
                result = null;
            case 1:
                return result;
            default:
                break;
        }
        removeInitiatedTransactionFrame frame = new removeInitiatedTransactionFrame();
        frame._0 = result;
        frame._1 = transactionId;
        frame._syn0 = _syn0;
        frame._4 = removed;
        frame._8 = isKnown;
        frame._12 = message;
        frame._17 = error;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Removes the transaction, known by its id and block id, from the participated transactions; an
     * error when it is not there.
     */
    public static Object removeParticipatedTransaction(Strand __strand, BString participatedTxnId, boolean _syn0) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue removed = null;
        boolean isKnown = false;
        BString message = null;
        ErrorValue error = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            removeParticipatedTransactionFrame frame = (removeParticipatedTransactionFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            participatedTxnId = frame._1;
            _syn0 = frame._syn0;
            removed = frame._4;
            isKnown = frame._8;
            message = frame._12;
            error = frame._17;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The check is against the composite id-and-block-id key, so a plain transaction
                // id never matches here.
                isKnown = ___init.participatedTransactions.containsKey(participatedTxnId);
                if (!isKnown) {
                    // For an absent key "abc:blk" the message reads "Removing participated
                    // transaction: abc:blk failed".
                    message = new BmpStringValue("Removing participated transaction: ").concat(participatedTxnId)
                            .concat(new BmpStringValue(" failed"));
                    error = BallerinaErrors.createError(message);
                    // The error comes back as a value rather than being thrown, as in
                    // removeInitiatedTransaction.
                    result = error;
                    return result;
                }
                // On success the transaction leaves the participated map and the caller gets nil.
                removed = (ObjectValue) ___init.participatedTransactions.remove(participatedTxnId);
                result = null;
            case 1:
                return result;
            default:
                break;
        }
        removeParticipatedTransactionFrame frame = new removeParticipatedTransactionFrame();
        frame._0 = result;
        frame._1 = participatedTxnId;
        frame._syn0 = _syn0;
        frame._4 = removed;
        frame._8 = isKnown;
        frame._12 = message;
        frame._17 = error;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The current time in milliseconds, from the native.
     */
    public static long timeNow(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long result = 0L;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            timeNowFrame frame = (timeNowFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                // state 1 is set before the native is called, so a native that suspends the strand
                // resumes in this same branch.
                state = 1;
                // blockedOnExtern shows the native suspended the strand and has since finished;
                // the native is not called again, and its outcome is taken from the strand. The
                // flag is cleared first so a later call runs the native normally.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    // A panic left by the native is cleared from the strand before it is rethrown,
                    // so it is raised once only.
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                    // The native left its value on the strand boxed, and the cast to Long unboxes
                    // it into the long result.
                    result = (Long) __strand.returnValue;
                } else {
                    result = TimeNow.timeNow(__strand);
                }
                // If the native yielded, break saves state 1 in a frame so the resume takes the
                // blockedOnExtern branch above.
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        timeNowFrame frame = new timeNowFrame();
        frame._0 = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * A random UUID, the id of a new transaction, from the native.
     */
    public static BString uuid(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        BString result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            uuidFrame frame = (uuidFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // Same resume rule as timeNow: after a suspended native, the id left on the strand
                // is used, or its panic is rethrown.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                    // The id comes from the strand's return value, so a resume never draws a fresh
                    // id for the same transaction.
                    result = (BString) __strand.returnValue;
                } else {
                    result = Uuid.uuid(__strand);
                }
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        uuidFrame frame = new uuidFrame();
        frame._0 = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The strand enters the transaction that the context describes; prevAttempt is the Info of the
     * attempt this one retries, or nil.
     */
    public static Object setTransactionContext(Strand __strand, MapValue transactionContext, boolean _syn0, Object prevAttempt, boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            setTransactionContextFrame frame = (setTransactionContextFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            transactionContext = frame._1;
            _syn0 = frame._syn0;
            prevAttempt = frame._2;
            _syn1 = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // The native returns nothing, so on resume only a pending panic is checked and no
                // value is read from the strand.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    // Passing prevAttempt along lets the native link this attempt to the one it
                    // retries; nil means a first attempt.
                    SetTransactionContext.setTransactionContext(__strand, transactionContext, prevAttempt);
                }
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // result is never assigned, so the call always returns nil when it completes.
                return result;
            default:
                break;
        }
        setTransactionContextFrame frame = new setTransactionContextFrame();
        frame._0 = result;
        frame._1 = transactionContext;
        frame._syn0 = _syn0;
        frame._2 = prevAttempt;
        frame._syn1 = _syn1;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Whether this process's resources are ready to commit the transaction.
     */
    public static boolean prepareResourceManagers(Strand __strand, BString transactionId, boolean _syn0, BString transactionBlockId, boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            prepareResourceManagersFrame frame = (prepareResourceManagersFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            transactionId = frame._1;
            _syn0 = frame._syn0;
            transactionBlockId = frame._2;
            _syn1 = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // After a suspended native, the Boolean left on the strand is unboxed as the
                // answer, or a panic there is cleared and rethrown.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                    result = (Boolean) __strand.returnValue;
                } else {
                    // The native is asked by transaction id and block id together, the same pair
                    // that forms the participated key.
                    result = PrepareResourceManagers.prepareResourceManagers(__strand, transactionId, transactionBlockId);
                }
                // A yield here saves state 1, so resuming reads the native's answer rather than
                // asking it again.
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        prepareResourceManagersFrame frame = new prepareResourceManagersFrame();
        frame._0 = result;
        frame._1 = transactionId;
        frame._syn0 = _syn0;
        frame._2 = transactionBlockId;
        frame._syn1 = _syn1;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Commits this process's part of the transaction; false for an unknown transaction.
     */
    public static boolean commitResourceManagers(Strand __strand, BString transactionId, boolean _syn0, BString transactionBlockId, boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            commitResourceManagersFrame frame = (commitResourceManagersFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            transactionId = frame._1;
            _syn0 = frame._syn0;
            transactionBlockId = frame._2;
            _syn1 = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // A resumed call takes the native's Boolean from the strand, or rethrows and
                // clears its panic, instead of committing twice.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                    result = (Boolean) __strand.returnValue;
                } else {
                    // The answer is the native's; false is returned for a transaction this process
                    // does not know.
                    result = CommitResourceManagers.commitResourceManagers(__strand, transactionId, transactionBlockId);
                }
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        commitResourceManagersFrame frame = new commitResourceManagersFrame();
        frame._0 = result;
        frame._1 = transactionId;
        frame._syn0 = _syn0;
        frame._2 = transactionBlockId;
        frame._syn1 = _syn1;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Aborts this process's part of the transaction; false for an unknown transaction.
     */
    public static boolean abortResourceManagers(Strand __strand, BString transactionId, boolean _syn0, BString transactionBlockId, boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            abortResourceManagersFrame frame = (abortResourceManagersFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            transactionId = frame._1;
            _syn0 = frame._syn0;
            transactionBlockId = frame._2;
            _syn1 = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // A resumed call takes the native's Boolean from the strand, or rethrows and
                // clears its panic, instead of aborting twice.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                    result = (Boolean) __strand.returnValue;
                } else {
                    // Like commit, the native works on the pair of transaction id and block id and
                    // answers false for an unknown transaction.
                    result = AbortResourceManagers.abortResourceManagers(__strand, transactionId, transactionBlockId);
                }
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        abortResourceManagersFrame frame = new abortResourceManagersFrame();
        frame._0 = result;
        frame._1 = transactionId;
        frame._syn0 = _syn0;
        frame._2 = transactionBlockId;
        frame._syn1 = _syn1;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
}
