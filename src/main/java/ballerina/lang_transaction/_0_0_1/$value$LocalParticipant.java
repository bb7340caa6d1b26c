/*
 * Stands for this process's own resources in a transaction: it keeps a participant id, the
 * transaction object it takes part in, and a list of protocol records, each a map with a name.
 * prepare and notify first check that the requested protocol is among those names, then hand over
 * to prepareMe and notifyMe. Those find the transaction in ___init.participatedTransactions under
 * the key transactionId:transactionBlockId, drive the resource managers through the internal
 * functions and record the outcome in the transaction's state field. Every method throws a
 * cancelled-future error on a cancelled strand. When a call it makes yields, it saves its locals
 * and state number in a frame on the strand and resumes from that state.
 */
package ballerina.lang_transaction._0_0_1;

import java.util.Arrays;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:LocalParticipant

/**
 * Object value of LocalParticipant, this process's own resources taking part in a transaction. Its
 * fields live in Java fields, and call runs the attached functions by name with their arguments as
 * value/flag pairs.
 */
public class $value$LocalParticipant implements ObjectValue {

    private final BObjectType type;
    /**
     * Set by init; read back only through get in the code shown.
     */
    BString participantId;
    /**
     * The transaction object this participant belongs to; prepare and notify read its
     * transactionId and transactionBlockId fields, and notifyMe reads transactionId.
     */
    ObjectValue participatedTxn;
    /**
     * Array of maps whose "name" entries are matched against the protocol asked for; it must be
     * set before prepare or notify runs, since a null here throws NullPointerException.
     */
    ArrayValue participantProtocols;

    public $value$LocalParticipant(BObjectType type) {
        this.type = type;
    }

    @Override
    public Object call(Strand __strand, String funcName, Object... args) {
        // Each value argument is followed by its flag at the next index, so $init$ and init unpack
        // six slots and the others four or two.
        switch (funcName) {
            case "$init$":
                return $init$(__strand, (BString) args[0], (boolean) args[1], (ObjectValue) args[2], (boolean) args[3],
                              (ArrayValue) args[4], (boolean) args[5]);
            case "init":
                return init(__strand, (BString) args[0], (boolean) args[1], (ObjectValue) args[2], (boolean) args[3],
                            (ArrayValue) args[4], (boolean) args[5]);
            case "prepare":
                return prepare(__strand, (BString) args[0], (boolean) args[1]);
            case "prepareMe":
                return prepareMe(__strand, (BString) args[0], (boolean) args[1], (BString) args[2], (boolean) args[3]);
            case "notify":
                return notify(__strand, (BString) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "notifyMe":
                return notifyMe(__strand, (BString) args[0], (boolean) args[1], (BString) args[2], (boolean) args[3]);
        }
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "participantId":
                return participantId;
            case "participatedTxn":
                return participatedTxn;
            case "participantProtocols":
                return participantProtocols;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName.getValue());
    }

    @Override
    public void set(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "participantId":
                // Each cast means a value of the wrong class throws ClassCastException and leaves
                // the field unchanged.
                participantId = (BString) value;
                return;
            case "participatedTxn":
                participatedTxn = (ObjectValue) value;
                return;
            case "participantProtocols":
                participantProtocols = (ArrayValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName.getValue());
    }

    /**
     * The generated initializer: the object has no field defaults, so it only runs init.
     */
    public Object $init$(Strand __strand, BString participantId, boolean _syn0, ObjectValue participatedTxn,
                         boolean _syn1, ArrayValue participantProtocols, boolean _syn2) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Pops this method's frame first, so that init, called below, finds its own frame beneath
        // it.
        if (__strand.resumeIndex > 0) {
            LocalParticipant_$init$Frame frame = (LocalParticipant_$init$Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            participantId = frame._2;
            _syn0 = frame._syn0;
            participatedTxn = frame._3;
            _syn1 = frame._syn1;
            participantProtocols = frame._4;
            _syn2 = frame._syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = init(__strand, participantId, _syn0, participatedTxn, _syn1, participantProtocols, _syn2);
                // A yield inside init saves state 1, so the resume calls init again.
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        LocalParticipant_$init$Frame frame = new LocalParticipant_$init$Frame();
        frame._1 = result;
        frame._2 = participantId;
        frame._syn0 = _syn0;
        frame._3 = participatedTxn;
        frame._syn1 = _syn1;
        frame._4 = participantProtocols;
        frame._syn2 = _syn2;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Keeps the participant's id, the transaction it takes part in and the protocols it answers to.
     */
    public Object init(Strand __strand, BString participantId, boolean _syn0, ObjectValue participatedTxn,
                       boolean _syn1, ArrayValue participantProtocols, boolean _syn2) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        BString participantIdKey = null;
        BString participatedTxnKey = null;
        BString participantProtocolsKey = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            LocalParticipant_initFrame frame = (LocalParticipant_initFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            participantId = frame._2;
            _syn0 = frame._syn0;
            participatedTxn = frame._3;
            _syn1 = frame._syn1;
            participantProtocols = frame._4;
            _syn2 = frame._syn2;
            participantIdKey = frame._7;
            participatedTxnKey = frame._10;
            participantProtocolsKey = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                participantIdKey = new BmpStringValue("participantId");
                // Fields are written through set, so each value is cast to the field's class
                // there.
                this.set(participantIdKey, participantId);
                participatedTxnKey = new BmpStringValue("participatedTxn");
                this.set(participatedTxnKey, participatedTxn);
                participantProtocolsKey = new BmpStringValue("participantProtocols");
                this.set(participantProtocolsKey, participantProtocols);
                result = null;
            case 1:
                return result;
            default:
                break;
        }
        LocalParticipant_initFrame frame = new LocalParticipant_initFrame();
        frame._1 = result;
        frame._2 = participantId;
        frame._syn0 = _syn0;
        frame._3 = participatedTxn;
        frame._syn1 = _syn1;
        frame._4 = participantProtocols;
        frame._syn2 = _syn2;
        frame._7 = participantIdKey;
        frame._10 = participatedTxnKey;
        frame._13 = participantProtocolsKey;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Prepares this process's resources when the participant answers to the protocol: the status
     * and the participant itself, or nil for the status when it does not.
     */
    public ArrayValue prepare(Strand __strand, BString protocol, boolean _syn0) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue result = null;
        ArrayValue protocols = null;
        long index = 0L;
        long size = 0L;
        Object protocolName = null;
        boolean hasProtocol = false;
        ObjectValue transaction = null;
        BString transactionId = null;
        BString transactionBlockId = null;
        Object prepareResult = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            LocalParticipant_prepareFrame frame = (LocalParticipant_prepareFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            protocol = frame._2;
            _syn0 = frame._syn0;
            protocols = frame._3;
            transaction = frame._7;
            protocolName = frame._26;
            hasProtocol = frame._31;
            index = frame._33;
            transactionId = frame._35;
            transactionBlockId = frame._40;
            prepareResult = frame._45;
            size = frame._48;
            state = frame.state;
        }
        switch (state) {
            case 0:
                protocols = this.participantProtocols;
                size = protocols.size();
                // The loop stops at the first record whose name equals the protocol. For protocols
                // [{name: "durable"}, {name: "volatile"}] and "volatile", index 0 fails, index 1
                // matches and the loop ends.
                for (index = 0L; index < size && !hasProtocol; index++) {
                    protocolName = ((MapValue) protocols.get(index)).get(new BmpStringValue("name"));
                    hasProtocol = TypeChecker.isEqual(protocolName, protocol);
                }
                if (!hasProtocol) {
                    // An empty protocol list or no match answers the tuple (nil, this) without
                    // touching the resource managers.
                    result = prepareResult(null);
                    return result;
                }
                transaction = this.participatedTxn;
                // The ids come from the participated transaction, not from the caller, and they
                // form the lookup key that prepareMe builds.
                transactionId = (BString) transaction.get(new BmpStringValue("transactionId"));
                transactionBlockId = (BString) transaction.get(new BmpStringValue("transactionBlockId"));
            case 1:
                state = 1;
                // On a resume with state 1 this call is made again, and prepareMe restores its own
                // frame; transactionId and transactionBlockId come back from this method's frame.
                prepareResult = prepareMe(__strand, transactionId, true, transactionBlockId, true);
                if (__strand.isYielded()) {
                    break;
                }
                // Whatever prepareMe returned, whether "prepared", "aborted" or an error, goes
                // into the status slot unchanged.
                result = prepareResult(prepareResult);
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        LocalParticipant_prepareFrame frame = new LocalParticipant_prepareFrame();
        frame._1 = result;
        frame._2 = protocol;
        frame._syn0 = _syn0;
        frame._3 = protocols;
        frame._7 = transaction;
        frame._26 = protocolName;
        frame._31 = hasProtocol;
        frame._33 = index;
        frame._35 = transactionId;
        frame._40 = transactionBlockId;
        frame._45 = prepareResult;
        frame._48 = size;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    // The tuple prepare answers: the status, then the participant that gave it.
    private ArrayValue prepareResult(Object status) {
        ListInitialValueEntry[] entries = new ListInitialValueEntry.ExpressionEntry[2];
        entries[0] = new ListInitialValueEntry.ExpressionEntry(status);
        entries[1] = new ListInitialValueEntry.ExpressionEntry(this);
        // The status slot is typed any so it can carry a string, an error or nil; the second slot
        // is typed as Participant.
        return new ArrayValueImpl(new BTupleType(Arrays.asList(BTypes.typeAny, ___init.$type$Participant), null, 0, false),
                                  -1L, entries);
    }

    /**
     * Prepares this process's resources for the transaction: "prepared" when they are ready to
     * commit, "aborted" when not, and the error "Transaction-Unknown" for a transaction this process
     * does not take part in.
     */
    public Object prepareMe(Strand __strand, BString transactionId, boolean _syn0, BString transactionBlockId,
                            boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        BString participatedTxnId = null;
        boolean isKnown = false;
        ErrorValue error = null;
        ObjectValue transaction = null;
        boolean isPrepared = false;
        BString stateKey = null;
        BString stateValue = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            LocalParticipant_prepareMeFrame frame = (LocalParticipant_prepareMeFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            transactionId = frame._2;
            _syn0 = frame._syn0;
            transactionBlockId = frame._3;
            _syn1 = frame._syn1;
            participatedTxnId = frame._4;
            isKnown = frame._8;
            error = frame._13;
            transaction = frame._24;
            isPrepared = frame._30;
            stateKey = frame._60;
            stateValue = frame._62;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Builds the map key, e.g. transactionId "tx1" and block "block-1" give
                // "tx1:block-1".
                participatedTxnId = transactionId.concat(new BmpStringValue(":")).concat(transactionBlockId);
                isKnown = ___init.participatedTransactions.containsKey(participatedTxnId);
                // Checked before any resource manager is asked, so an unknown key returns the
                // error with no side effects.
                if (!isKnown) {
                    error = BallerinaErrors.createError(new BmpStringValue("Transaction-Unknown"));
                    result = error;
                    return result;
                }
                transaction = (ObjectValue) ___init.participatedTransactions.get(participatedTxnId);
            case 1:
                state = 1;
                // A yield here saves state 1; on resume the call is repeated with the transaction
                // object restored from the frame.
                isPrepared = internal.prepareResourceManagers(__strand, transactionId, true, transactionBlockId, true);
                if (__strand.isYielded()) {
                    break;
                }
                // Only a successful prepare writes "prepared" to the transaction's state;
                // "aborted" leaves that field as it was.
                if (isPrepared) {
                    stateKey = new BmpStringValue("state");
                    stateValue = new BmpStringValue("prepared");
                    transaction.set(stateKey, stateValue);
                    result = stateValue;
                } else {
                    result = new BmpStringValue("aborted");
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        LocalParticipant_prepareMeFrame frame = new LocalParticipant_prepareMeFrame();
        frame._1 = result;
        frame._2 = transactionId;
        frame._syn0 = _syn0;
        frame._3 = transactionBlockId;
        frame._syn1 = _syn1;
        frame._4 = participatedTxnId;
        frame._8 = isKnown;
        frame._13 = error;
        frame._24 = transaction;
        frame._30 = isPrepared;
        frame._60 = stateKey;
        frame._62 = stateValue;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Tells this process's resources the outcome when the participant answers to the protocol, or to
     * every protocol when none is named; nil when it does not answer to the one named.
     */
    public Object notify(Strand __strand, BString action, boolean _syn0, Object protocolName, boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        boolean isNil = false;
        ArrayValue protocols = null;
        boolean hasProtocol = false;
        ObjectValue transaction = null;
        BString transactionBlockId = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            LocalParticipant_notifyFrame frame = (LocalParticipant_notifyFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            action = frame._2;
            _syn0 = frame._syn0;
            protocolName = frame._3;
            _syn1 = frame._syn1;
            isNil = frame._4;
            protocols = frame._6;
            transactionBlockId = frame._9;
            transaction = frame._10;
            hasProtocol = frame._35;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // A nil protocol name skips the protocol check, so the outcome is passed on
                // whatever protocols are listed.
                isNil = TypeChecker.isEqual(protocolName, null);
                if (!isNil) {
                    protocols = this.participantProtocols;
                    // Reads size on each pass and stops at the first record whose name matches.
                    for (long index = 0L; index < protocols.size() && !hasProtocol; index++) {
                        hasProtocol = TypeChecker.isEqual(((MapValue) protocols.get(index)).get(new BmpStringValue("name")),
                                                          protocolName);
                    }
                    if (!hasProtocol) {
                        // A named protocol that this participant does not list gets nil, and
                        // notifyMe is not called.
                        result = null;
                        return result;
                    }
                }
                transaction = this.participatedTxn;
                transactionBlockId = (BString) transaction.get(new BmpStringValue("transactionBlockId"));
            case 1:
                state = 1;
                // notifyMe's answer, a state string or an error, is returned as it stands; a yield
                // saves state 1 and repeats this call on resume.
                result = notifyMe(__strand, action, true, transactionBlockId, true);
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        LocalParticipant_notifyFrame frame = new LocalParticipant_notifyFrame();
        frame._1 = result;
        frame._2 = action;
        frame._syn0 = _syn0;
        frame._3 = protocolName;
        frame._syn1 = _syn1;
        frame._4 = isNil;
        frame._6 = protocols;
        frame._9 = transactionBlockId;
        frame._10 = transaction;
        frame._35 = hasProtocol;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Commits or aborts this process's resources for the transaction by the action, and the
     * transaction leaves the participated transactions: "committed" or "aborted". The error
     * "Transaction-Unknown" for a transaction this process does not take part in, "Failed-EOT" when
     * the resources could not end it, and "Invalid protocol action" for any other action.
     */
    public Object notifyMe(Strand __strand, BString action, boolean _syn0, BString transactionBlockId, boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        BString transactionId = null;
        BString participatedTxnId = null;
        ObjectValue transaction = null;
        boolean isKnown = false;
        boolean isCommit = false;
        boolean isAbort = false;
        boolean isEnded = false;
        BString stateKey = null;
        BString stateValue = null;
        Object removeResult = null;
        ErrorValue error = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            LocalParticipant_notifyMeFrame frame = (LocalParticipant_notifyMeFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            action = frame._2;
            _syn0 = frame._syn0;
            transactionBlockId = frame._3;
            _syn1 = frame._syn1;
            transactionId = frame._4;
            participatedTxnId = frame._5;
            transaction = frame._6;
            stateKey = frame._8;
            stateValue = frame._9;
            isKnown = frame._14;
            isCommit = frame._22;
            isEnded = frame._23;
            removeResult = frame._32;
            error = frame._36;
            isAbort = frame._58;
            state = frame.state;
        }
        // The labelled loop lets case 0 pick the commit or abort branch by setting state and
        // continuing, and lets the commit branch jump past the abort code to case 3.
        resume:
        while (true) {
            switch (state) {
                case 0:
                    // transactionId comes from this participant's own transaction while the block
                    // id comes from the caller; together they form the key, e.g. "tx1:block-1".
                    transactionId = (BString) this.participatedTxn.get(new BmpStringValue("transactionId"));
                    participatedTxnId = transactionId.concat(new BmpStringValue(":")).concat(transactionBlockId);
                    isKnown = ___init.participatedTransactions.containsKey(participatedTxnId);
                    // The transaction is looked up before the action is checked, so a bad action
                    // on an unknown transaction reports "Transaction-Unknown".
                    if (!isKnown) {
                        error = BallerinaErrors.createError(new BmpStringValue("Transaction-Unknown"));
                        result = error;
                        return result;
                    }
                    transaction = (ObjectValue) ___init.participatedTransactions.get(participatedTxnId);
                    isCommit = TypeChecker.isEqual(action, new BmpStringValue("commit"));
                    isAbort = TypeChecker.isEqual(action, new BmpStringValue("abort"));
                    // Any action other than "commit" or "abort", such as "prepare", gets "Invalid
                    // protocol action" before any resource manager is called.
                    if (!isCommit && !isAbort) {
                        error = BallerinaErrors.createError(new BmpStringValue("Invalid protocol action"));
                        result = error;
                        return result;
                    }
                    state = isCommit ? 1 : 2;
                    continue resume;
                case 1:
                    state = 1;
                    // A yield saves state 1, and on resume the commit call is made again with the
                    // restored ids.
                    isEnded = internal.commitResourceManagers(__strand, transactionId, true, transactionBlockId, true);
                    if (__strand.isYielded()) {
                        break resume;
                    }
                    stateValue = new BmpStringValue("committed");
                    // Jumping to state 3 skips the abort call below and carries "committed" into
                    // the shared end check.
                    state = 3;
                    continue resume;
                case 2:
                    state = 2;
                    isEnded = internal.abortResourceManagers(__strand, transactionId, true, transactionBlockId, true);
                    if (__strand.isYielded()) {
                        break resume;
                    }
                    // The abort branch falls through into case 3 with "aborted".
                    stateValue = new BmpStringValue("aborted");
                case 3:
                    // If the resource managers could not end the transaction, "Failed-EOT" is
                    // returned, and neither the state field nor the participated-transactions
                    // entry is changed.
                    if (!isEnded) {
                        error = BallerinaErrors.createError(new BmpStringValue("Failed-EOT"));
                        result = error;
                        return result;
                    }
                    stateKey = new BmpStringValue("state");
                    transaction.set(stateKey, stateValue);
                case 4:
                    state = 4;
                    // Removes the transactionId:transactionBlockId entry; a yield saves state 4,
                    // so on resume the removal is repeated with participatedTxnId and stateValue
                    // restored from the frame.
                    removeResult = internal.removeParticipatedTransaction(__strand, participatedTxnId, true);
                    if (__strand.isYielded()) {
                        break resume;
                    }
                    // The answer is the same string just written to the transaction's state field.
                    result = stateValue;
                case 5:
                    state = 5;
                    return result;
                default:
                    break resume;
            }
        }
        // Reached only through break resume, which is either a yield from one of the three
        // internal calls or a state with no case.
        LocalParticipant_notifyMeFrame frame = new LocalParticipant_notifyMeFrame();
        frame._1 = result;
        frame._2 = action;
        frame._syn0 = _syn0;
        frame._3 = transactionBlockId;
        frame._syn1 = _syn1;
        frame._4 = transactionId;
        frame._5 = participatedTxnId;
        frame._6 = transaction;
        frame._8 = stateKey;
        frame._9 = stateValue;
        frame._14 = isKnown;
        frame._22 = isCommit;
        frame._23 = isEnded;
        frame._32 = removeResult;
        frame._36 = error;
        frame._58 = isAbort;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
}
