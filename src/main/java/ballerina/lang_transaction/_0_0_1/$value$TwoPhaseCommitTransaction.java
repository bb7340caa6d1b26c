/*
 * Holds one two-phase commit transaction as a runtime object and drives its protocol over a map of
 * participant objects. The reflective entry points call, get and set dispatch by name onto the
 * typed methods and the Java fields, so participants, state and possibleMixedOutcome are shared
 * state that the methods read or write through them. $init$ fills the defaults and then calls
 * init; twoPhaseCommit calls prepareParticipants and then notifyParticipants, which call prepare
 * and notify on each participant and removeParticipant for read-only voters. Each method is a
 * resumable state machine: when a call yields it saves its locals in a frame on the strand and
 * returns, and a later call on the same strand restores them and jumps back to the saved case.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction

/**
 * Object value of TwoPhaseCommitTransaction, a transaction coordinated by two-phase commit. Its
 * fields live in Java fields, and call runs the attached functions by name with their arguments as
 * value/flag pairs.
 */
public class $value$TwoPhaseCommitTransaction implements ObjectValue {

    private final BObjectType type;
    /**
     * Id of the transaction; the removal helpers receive it, abortLocalParticipantTransaction
     * joins it with transactionBlockId, and markForAbortion puts it into its error message.
     */
    BString transactionId;
    BString transactionBlockId;
    BString coordinationType;
    boolean isInitiated;
    /**
     * Participant objects keyed by participant id; removeParticipant deletes by that key, and the
     * prepare and notify loops cast each value to ObjectValue and call it by method name. $init$
     * starts it as an empty map.
     */
    MapValue participants;
    /**
     * $init$ starts this as an empty list whose element type is the union of LocalProtocol,
     * RemoteProtocol and nil.
     */
    ArrayValue coordinatorProtocols;
    /**
     * Set once in $init$ from internal.timeNow, before init runs.
     */
    long createdTime;
    /**
     * Lifecycle word compared by value rather than identity: $init$ writes "active",
     * markForAbortion and the abort paths write "aborted", and twoPhaseCommit writes "committed"
     * or "aborted" when the notification succeeds.
     */
    BString state;
    /**
     * Written only by notifyParticipants, and only when some notification failed: it then records
     * whether any other participant had answered "committed".
     */
    boolean possibleMixedOutcome;

    public $value$TwoPhaseCommitTransaction(BObjectType type) {
        this.type = type;
    }

    @Override
    public Object call(Strand __strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(__strand, (BString) args[0], (boolean) args[1], (BString) args[2], (boolean) args[3],
                              (BString) args[4], (boolean) args[5]);
            case "init":
                return init(__strand, (BString) args[0], (boolean) args[1], (BString) args[2], (boolean) args[3],
                            (BString) args[4], (boolean) args[5]);
            case "twoPhaseCommit":
                return twoPhaseCommit(__strand);
            case "markForAbortion":
                return markForAbortion(__strand);
            case "prepareParticipants":
                return prepareParticipants(__strand, (BString) args[0], (boolean) args[1]);
            case "notifyParticipants":
                // args[2] is passed uncast because the protocol name parameter is typed Object and
                // may be nil.
                return notifyParticipants(__strand, (BString) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "abortInitiatorTransaction":
                return abortInitiatorTransaction(__strand);
            case "abortLocalParticipantTransaction":
                return abortLocalParticipantTransaction(__strand);
            case "removeParticipant":
                return removeParticipant(__strand, (BString) args[0], (boolean) args[1], (BString) args[2], (boolean) args[3]);
        }
        // Only method names are matched here, so asking for a field through call also ends in this
        // exception rather than a null result.
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "transactionId":
                return transactionId;
            case "transactionBlockId":
                return transactionBlockId;
            case "coordinationType":
                return coordinationType;
            case "isInitiated":
                return isInitiated;
            case "participants":
                return participants;
            case "coordinatorProtocols":
                return coordinatorProtocols;
            case "createdTime":
                return createdTime;
            case "state":
                return state;
            case "possibleMixedOutcome":
                return possibleMixedOutcome;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName.getValue());
    }

    @Override
    public void set(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "transactionId":
                transactionId = (BString) value;
                return;
            case "transactionBlockId":
                transactionBlockId = (BString) value;
                return;
            case "coordinationType":
                coordinationType = (BString) value;
                return;
            case "isInitiated":
                isInitiated = (boolean) value;
                return;
            case "participants":
                participants = (MapValue) value;
                return;
            case "coordinatorProtocols":
                coordinatorProtocols = (ArrayValue) value;
                return;
            case "createdTime":
                createdTime = (long) value;
                return;
            case "state":
                state = (BString) value;
                return;
            case "possibleMixedOutcome":
                possibleMixedOutcome = (boolean) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName.getValue());
    }

    /**
     * The generated initializer: sets the field defaults, then runs init. The created time is read
     * through timeNow, which may yield.
     */
    public Object $init$(Strand __strand, BString transactionId, boolean _syn0, BString transactionBlockId,
                         boolean _syn1, BString coordinationType, boolean _syn2) {
        // A cancelled strand throws before any work is done, both on a first call and when a
        // yielded call is resumed.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local that must survive a yield is declared up front so it can be copied into or
        // out of the frame; state picks the case to run.
        Object result = null;
        boolean isInitiatedValue = false;
        BString isInitiatedKey = null;
        TypedescValue participantsType = null;
        MapValue participantsValue = null;
        BString participantsKey = null;
        ArrayValue protocolsValue = null;
        long protocolsSize = 0L;
        BString protocolsKey = null;
        long createdTimeValue = 0L;
        BString createdTimeKey = null;
        Object initResult = null;
        BString stateValue = null;
        BString stateKey = null;
        boolean mixedOutcomeValue = false;
        BString mixedOutcomeKey = null;
        int state = 0;
        // A positive resumeIndex means a yielded call is being resumed. On a yield the innermost
        // callee pushes its frame first and each caller pushes after it, so on resume this method
        // pops the top frame as its own and restores every local, and each callee it calls again
        // pops the next one down.
        if (__strand.resumeIndex > 0) {
            TwoPhaseCommitTransaction_$init$Frame frame = (TwoPhaseCommitTransaction_$init$Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            transactionId = frame._2;
            _syn0 = frame._syn0;
            transactionBlockId = frame._3;
            _syn1 = frame._syn1;
            coordinationType = frame._4;
            _syn2 = frame._syn2;
            isInitiatedValue = frame._6;
            isInitiatedKey = frame._8;
            participantsType = frame._9;
            participantsValue = frame._10;
            participantsKey = frame._12;
            protocolsValue = frame._13;
            protocolsSize = frame._14;
            protocolsKey = frame._16;
            createdTimeValue = frame._17;
            createdTimeKey = frame._19;
            initResult = frame._21;
            stateValue = frame._22;
            stateKey = frame._24;
            mixedOutcomeValue = frame._25;
            mixedOutcomeKey = frame._27;
            state = frame.state;
        }
        // Cases fall through on purpose: with no yield one call runs cases 0 to 3 in a row, while
        // a resume starts at the saved case and carries on from there.
        switch (state) {
            case 0:
                isInitiatedValue = false;
                isInitiatedKey = new BmpStringValue("isInitiated");
                this.set(isInitiatedKey, isInitiatedValue);
                // A fresh typedesc for map of Participant instantiates an empty mapping, so each
                // transaction gets its own participants map.
                participantsType = new TypedescValueImpl(new BMapType(___init.$type$Participant, false), new MapValue[0]);
                participantsValue = (MapValue) participantsType.instantiate(__strand,
                                                                            new MappingInitialValueEntry[0]);
                participantsKey = new BmpStringValue("participants");
                this.set(participantsKey, participantsValue);
                protocolsSize = -1L;
                protocolsValue = new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{
                        ___init.$type$LocalProtocol,
                        ___init.$type$RemoteProtocol,
                        BTypes.typeNull
                }, 7, false), -1, false), protocolsSize, new ListInitialValueEntry[0]);
                protocolsKey = new BmpStringValue("coordinatorProtocols");
                this.set(protocolsKey, protocolsValue);
            // state is set before timeNow is called, so a yield inside it saves case 1 and the
            // resume repeats only the read of the time, not the defaults written in case 0.
            case 1:
                state = 1;
                createdTimeValue = internal.timeNow(__strand);
                // On a yield the value from timeNow is not final, so nothing is stored and control
                // leaves the switch to save the frame.
                if (__strand.isYielded()) {
                    break;
                }
                createdTimeKey = new BmpStringValue("createdTime");
                this.set(createdTimeKey, createdTimeValue);
                // Each new transaction starts "active"; markForAbortion and twoPhaseCommit later
                // replace that word.
                stateValue = new BmpStringValue("active");
                stateKey = new BmpStringValue("state");
                this.set(stateKey, stateValue);
                mixedOutcomeValue = false;
                mixedOutcomeKey = new BmpStringValue("possibleMixedOutcome");
                this.set(mixedOutcomeKey, mixedOutcomeValue);
            case 2:
                state = 2;
                // init runs only after every default is in place; a yield inside it saves case 2,
                // and the resume calls init again, which pops and restores its own frame.
                initResult = init(__strand, transactionId, _syn0, transactionBlockId, _syn1, coordinationType, _syn2);
                if (__strand.isYielded()) {
                    break;
                }
                result = initResult;
            case 3:
                state = 3;
                return result;
            default:
                break;
        }
        // Reached only after a break on a yield: the frame keeps every local and the case to
        // re-enter, is stored at resumeIndex, and resumeIndex is then raised by one. The result
        // returned alongside it is not final while the strand is yielded.
        TwoPhaseCommitTransaction_$init$Frame frame = new TwoPhaseCommitTransaction_$init$Frame();
        frame._1 = result;
        frame._2 = transactionId;
        frame._syn0 = _syn0;
        frame._3 = transactionBlockId;
        frame._syn1 = _syn1;
        frame._4 = coordinationType;
        frame._syn2 = _syn2;
        frame._6 = isInitiatedValue;
        frame._8 = isInitiatedKey;
        frame._9 = participantsType;
        frame._10 = participantsValue;
        frame._12 = participantsKey;
        frame._13 = protocolsValue;
        frame._14 = protocolsSize;
        frame._16 = protocolsKey;
        frame._17 = createdTimeValue;
        frame._19 = createdTimeKey;
        frame._21 = initResult;
        frame._22 = stateValue;
        frame._24 = stateKey;
        frame._25 = mixedOutcomeValue;
        frame._27 = mixedOutcomeKey;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Keeps the transaction's id, the block it was started in and how it is coordinated.
     */
    public Object init(Strand __strand, BString transactionId, boolean _syn0, BString transactionBlockId,
                       boolean _syn1, BString coordinationType, boolean _syn2) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        BString transactionIdKey = null;
        BString transactionBlockIdKey = null;
        BString coordinationTypeKey = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            TwoPhaseCommitTransaction_initFrame frame = (TwoPhaseCommitTransaction_initFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            transactionId = frame._2;
            _syn0 = frame._syn0;
            transactionBlockId = frame._3;
            _syn1 = frame._syn1;
            coordinationType = frame._4;
            _syn2 = frame._syn2;
            transactionIdKey = frame._8;
            transactionBlockIdKey = frame._11;
            coordinationTypeKey = frame._14;
            state = frame.state;
        }
        // Nothing in init yields, so case 0 runs straight into the return in case 1; the frame
        // code below runs only if a restored state is neither 0 nor 1.
        switch (state) {
            case 0:
                // The three arguments are copied into their fields through set; the boolean flags
                // are only kept in the frame.
                transactionIdKey = new BmpStringValue("transactionId");
                this.set(transactionIdKey, transactionId);
                transactionBlockIdKey = new BmpStringValue("transactionBlockId");
                this.set(transactionBlockIdKey, transactionBlockId);
                coordinationTypeKey = new BmpStringValue("coordinationType");
                this.set(coordinationTypeKey, coordinationType);
                result = null;
            case 1:
                return result;
            default:
                break;
        }
        // Saves the locals and the state in the same layout the resume block at the top reads
        // back.
        TwoPhaseCommitTransaction_initFrame frame = new TwoPhaseCommitTransaction_initFrame();
        frame._1 = result;
        frame._2 = transactionId;
        frame._syn0 = _syn0;
        frame._3 = transactionBlockId;
        frame._syn1 = _syn1;
        frame._4 = coordinationType;
        frame._syn2 = _syn2;
        frame._8 = transactionIdKey;
        frame._11 = transactionBlockIdKey;
        frame._14 = coordinationTypeKey;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Runs the two phases over the participants: prepare on the durable protocol, then commit or
     * abort them all by the outcome. A transaction marked for abortion aborts at once. The
     * transaction then leaves the initiated transactions.
     */
    public Object twoPhaseCommit(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        boolean isMarkedForAbortion = false;
        Object decision = null;
        Object notifyResult = null;
        boolean isError = false;
        BString stateKey = null;
        BString stateValue = null;
        Object removeResult = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            TwoPhaseCommitTransaction_twoPhaseCommitFrame frame = (TwoPhaseCommitTransaction_twoPhaseCommitFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            isMarkedForAbortion = frame._2;
            decision = frame._3;
            notifyResult = frame._4;
            isError = frame._5;
            stateKey = frame._6;
            stateValue = frame._7;
            removeResult = frame._8;
            state = frame.state;
        }
        // Each step that may yield has a case of its own; the steps jump by setting the state.
        resume:
        while (true) {
            switch (state) {
                case 0:
                    stateKey = new BmpStringValue("state");
                    // The state field is compared by value with "aborted", so only a transaction
                    // already marked or aborted skips the prepare phase; "active" goes on to case
                    // 1.
                    isMarkedForAbortion = TypeChecker.isEqual(this.get(stateKey), new BmpStringValue("aborted"));
                    // For example, after markForAbortion the state is "aborted", state becomes 3,
                    // and every participant is told to abort without being asked to prepare.
                    state = isMarkedForAbortion ? 3 : 1;
                    continue resume;
                case 1:
                    state = 1;
                    // Only the durable protocol is prepared here; prepareParticipants answers
                    // either "commit" or "abort".
                    decision = prepareParticipants(__strand, new BmpStringValue("durable"), true);
                    if (__strand.isYielded()) {
                        break resume;
                    }
                    // Any answer other than exactly "commit" leads to case 3, so a participant
                    // error during prepare ends in an abort notification.
                    state = TypeChecker.isEqual(decision, new BmpStringValue("commit")) ? 2 : 3;
                    continue resume;
                case 2:
                    state = 2;
                    // After a yield the resume re-enters case 2 and calls notifyParticipants
                    // again, which restores its own frame and carries on from the participant it
                    // stopped at.
                    notifyResult = notifyParticipants(__strand, new BmpStringValue("commit"), true, null, true);
                    if (__strand.isYielded()) {
                        break resume;
                    }
                    stateValue = new BmpStringValue("committed");
                    // Jumping to 4 skips the abort notification in case 3 and goes straight to the
                    // result check.
                    state = 4;
                    continue resume;
                case 3:
                    state = 3;
                    notifyResult = notifyParticipants(__strand, new BmpStringValue("abort"), true, null, true);
                    if (__strand.isYielded()) {
                        break resume;
                    }
                    // Falls through into case 4 with state still 3; case 4 cannot yield and case 5
                    // sets its own state, so no other case is re-entered.
                    stateValue = new BmpStringValue("aborted");
                case 4:
                    // A failed notification is the outcome; the state is left as it was.
                    isError = TypeChecker.checkIsType(notifyResult, BTypes.typeError);
                    if (isError) {
                        result = notifyResult;
                    } else {
                        stateKey = new BmpStringValue("state");
                        this.set(stateKey, stateValue);
                        // On success the new state word is also the return value, for example
                        // "committed" after a commit that every participant accepted.
                        result = stateValue;
                    }
                case 5:
                    state = 5;
                    // The transaction is removed from the initiated transactions on every outcome,
                    // error included; the result of the removal does not change what is returned.
                    removeResult = internal.removeInitiatedTransaction(__strand, transactionId, true);
                    if (__strand.isYielded()) {
                        break resume;
                    }
                case 6:
                    state = 6;
                    return result;
                default:
                    break resume;
            }
        }
        // Only the prepare, notify and removal steps can reach this frame save, each through break
        // resume after a yield.
        TwoPhaseCommitTransaction_twoPhaseCommitFrame frame = new TwoPhaseCommitTransaction_twoPhaseCommitFrame();
        frame._1 = result;
        frame._2 = isMarkedForAbortion;
        frame._3 = decision;
        frame._4 = notifyResult;
        frame._5 = isError;
        frame._6 = stateKey;
        frame._7 = stateValue;
        frame._8 = removeResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * After this the transaction can no longer commit: a later twoPhaseCommit aborts it. An error
     * when it has already committed.
     */
    public Object markForAbortion(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object currentState = null;
        BString stateKey = null;
        BString stateValue = null;
        boolean isCommitted = false;
        BString message = null;
        ErrorValue error = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            TwoPhaseCommitTransaction_markForAbortionFrame frame = (TwoPhaseCommitTransaction_markForAbortionFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            currentState = frame._5;
            stateKey = frame._7;
            stateValue = frame._9;
            isCommitted = frame._10;
            message = frame._11;
            error = frame._36;
            state = frame.state;
        }
        switch (state) {
            case 0:
                stateKey = new BmpStringValue("state");
                currentState = this.get(stateKey);
                // Only "committed" is refused; any other state, including one already "aborted",
                // is set to "aborted" again without error.
                isCommitted = TypeChecker.isEqual(currentState, new BmpStringValue("committed"));
                if (isCommitted) {
                    // For example, a transaction id of "tx1" gives the message "Transaction: tx1
                    // has already committed", and the state field keeps "committed".
                    message = new BmpStringValue("Transaction: ").concat(transactionId)
                            .concat(new BmpStringValue(" has already committed"));
                    error = BallerinaErrors.createError(message);
                    result = error;
                    return result;
                }
                // The same key string read above is reused for the write.
                stateValue = new BmpStringValue("aborted");
                this.set(stateKey, stateValue);
                result = null;
            case 1:
                return result;
            default:
                break;
        }
        // Nothing here yields, so this frame code runs only if a restored state is neither 0 nor
        // 1.
        TwoPhaseCommitTransaction_markForAbortionFrame frame = new TwoPhaseCommitTransaction_markForAbortionFrame();
        frame._1 = result;
        frame._5 = currentState;
        frame._7 = stateKey;
        frame._9 = stateValue;
        frame._10 = isCommitted;
        frame._11 = message;
        frame._36 = error;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Asks every participant to prepare on the protocol: "abort" as soon as one answers "aborted" or
     * an error, else "commit". A participant that answers "read-only" has nothing to commit and is
     * removed; one without the protocol answers nil and does not vote.
     */
    public BString prepareParticipants(Strand __strand, BString protocol, boolean _syn0) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        BString result = null;
        Object[] participantList = null;
        long index = 0L;
        ArrayValue prepareResult = null;
        Object status = null;
        boolean isAborted = false;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            TwoPhaseCommitTransaction_prepareParticipantsFrame frame = (TwoPhaseCommitTransaction_prepareParticipantsFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            protocol = frame._2;
            _syn0 = frame._syn0;
            participantList = frame._3;
            index = frame._4;
            prepareResult = frame._5;
            status = frame._6;
            isAborted = frame._7;
            state = frame.state;
        }
        resume:
        while (true) {
            switch (state) {
                case 0:
                    // A snapshot of the values, so removing a read-only participant in case 2 does
                    // not shift the entries still to be visited; an empty map goes straight to
                    // "commit".
                    participantList = participants.values().toArray();
                    index = 0L;
                case 1:
                    state = 1;
                    // Reached only after every participant has answered without an abort, so the
                    // vote is unanimous; participants that answered nil or "read-only" do not
                    // block it.
                    if (index >= participantList.length) {
                        result = new BmpStringValue("commit");
                        return result;
                    }
                    // prepare answers a list: element 0 is the status, and element 1 is an object
                    // whose participantId field names the map entry to remove in case 2.
                    prepareResult = (ArrayValue) ((ObjectValue) participantList[(int) index]).call(__strand, "prepare", protocol, true);
                    if (__strand.isYielded()) {
                        break resume;
                    }
                    status = prepareResult.get(0L);
                    // An error counts the same as "aborted"; the loop returns at the first such
                    // vote, so later participants are never asked to prepare.
                    isAborted = TypeChecker.checkIsType(status, BTypes.typeError)
                            || TypeChecker.isEqual(status, new BmpStringValue("aborted"));
                    if (isAborted) {
                        result = new BmpStringValue("abort");
                        return result;
                    }
                    // Any other status, nil included, just moves on to the next participant
                    // without touching the map.
                    if (!TypeChecker.isEqual(status, new BmpStringValue("read-only"))) {
                        index++;
                        continue resume;
                    }
                case 2:
                    // A yield during removal saves case 2 with prepareResult in the frame, so the
                    // resume removes the same participant before the index moves on.
                    state = 2;
                    removeParticipant(__strand, (BString) ((ObjectValue) prepareResult.get(1L)).get(new BmpStringValue("participantId")),
                                      true, new BmpStringValue("read-only"), true);
                    if (__strand.isYielded()) {
                        break resume;
                    }
                    // index advances only after the removal returns; for example, with three
                    // participants where the second answers "read-only", it is removed and the
                    // loop goes on to index 2 of the snapshot.
                    index++;
                    state = 1;
                    continue resume;
                default:
                    break resume;
            }
        }
        TwoPhaseCommitTransaction_prepareParticipantsFrame frame = new TwoPhaseCommitTransaction_prepareParticipantsFrame();
        frame._1 = result;
        frame._2 = protocol;
        frame._syn0 = _syn0;
        frame._3 = participantList;
        frame._4 = index;
        frame._5 = prepareResult;
        frame._6 = status;
        frame._7 = isAborted;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Tells every participant the outcome. The first error is the result, and when another
     * participant has committed the outcome may be mixed; else "committed" or "aborted" by the action.
     */
    public Object notifyParticipants(Strand __strand, BString action, boolean _syn0, Object protocolName, boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object[] participantList = null;
        long index = 0L;
        Object notifyResult = null;
        Object firstError = null;
        boolean anyCommitted = false;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            TwoPhaseCommitTransaction_notifyParticipantsFrame frame = (TwoPhaseCommitTransaction_notifyParticipantsFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            action = frame._2;
            _syn0 = frame._syn0;
            protocolName = frame._3;
            _syn1 = frame._syn1;
            participantList = frame._4;
            index = frame._5;
            notifyResult = frame._6;
            firstError = frame._7;
            anyCommitted = frame._8;
            state = frame.state;
        }
        resume:
        while (true) {
            switch (state) {
                case 0:
                    // A snapshot of the values, taken once; a resume restores it from the frame,
                    // so the participants visited do not change halfway through.
                    participantList = participants.values().toArray();
                    index = 0L;
                case 1:
                    state = 1;
                    if (index < participantList.length) {
                        // Every participant is notified even after an error, so one failure does
                        // not keep the others from learning the outcome.
                        notifyResult = ((ObjectValue) participantList[(int) index]).call(__strand, "notify", action, true, protocolName, true);
                        if (__strand.isYielded()) {
                            break resume;
                        }
                        if (TypeChecker.checkIsType(notifyResult, BTypes.typeError)) {
                            // Keeps the first error only; later errors are counted for nothing
                            // beyond not setting anyCommitted.
                            firstError = firstError == null ? notifyResult : firstError;
                        } else if (TypeChecker.isEqual(notifyResult, new BmpStringValue("committed"))) {
                            anyCommitted = true;
                        }
                        index++;
                        continue resume;
                    }
                    // For example, answers "committed", an error E and "committed" give firstError
                    // E and anyCommitted true, so possibleMixedOutcome becomes true and E is
                    // returned. With no error the field is left as it was.
                    if (firstError != null) {
                        this.set(new BmpStringValue("possibleMixedOutcome"), anyCommitted);
                        result = firstError;
                    } else {
                        // The result word comes from the action, not the answers: any action other
                        // than "commit" gives "aborted".
                        result = TypeChecker.isEqual(action, new BmpStringValue("commit")) ? new BmpStringValue("committed")
                                : new BmpStringValue("aborted");
                    }
                    return result;
                default:
                    break resume;
            }
        }
        // Only the notify call can yield, so the saved state here is always 1 when reached through
        // a break.
        TwoPhaseCommitTransaction_notifyParticipantsFrame frame = new TwoPhaseCommitTransaction_notifyParticipantsFrame();
        frame._1 = result;
        frame._2 = action;
        frame._syn0 = _syn0;
        frame._3 = protocolName;
        frame._syn1 = _syn1;
        frame._4 = participantList;
        frame._5 = index;
        frame._6 = notifyResult;
        frame._7 = firstError;
        frame._8 = anyCommitted;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Aborts the transaction this process initiated: every participant is told to abort, and the
     * transaction leaves the initiated transactions. "aborted", or the error of a participant.
     */
    public Object abortInitiatorTransaction(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object notifyResult = null;
        BString action = null;
        Object protocolName = null;
        Object removeResult = null;
        boolean isError = false;
        BString stateKey = null;
        BString stateValue = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            TwoPhaseCommitTransaction_abortInitiatorTransactionFrame frame = (TwoPhaseCommitTransaction_abortInitiatorTransactionFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            notifyResult = frame._2;
            action = frame._4;
            protocolName = frame._5;
            removeResult = frame._8;
            isError = frame._10;
            stateKey = frame._24;
            stateValue = frame._26;
            state = frame.state;
        }
        switch (state) {
            // Case 0 has no work of its own and falls into case 1, so a first call and a resume at
            // case 1 run the same notify step.
            case 0:
            case 1:
                state = 1;
                action = new BmpStringValue("abort");
                protocolName = null;
                notifyResult = notifyParticipants(__strand, action, true, protocolName, true);
                if (__strand.isYielded()) {
                    break;
                }
                // Unlike twoPhaseCommit, the state becomes "aborted" here even when a participant
                // failed to abort; the error is kept in isError for the result.
                isError = TypeChecker.checkIsType(notifyResult, BTypes.typeError);
                stateKey = new BmpStringValue("state");
                stateValue = new BmpStringValue("aborted");
                this.set(stateKey, stateValue);
            case 2:
                state = 2;
                // Removal follows the state change on both outcomes; a yield here resumes at case
                // 2 without notifying again, since isError and notifyResult come back from the
                // frame.
                removeResult = internal.removeInitiatedTransaction(__strand, transactionId, true);
                if (__strand.isYielded()) {
                    break;
                }
                // The participant error takes priority over the plain "aborted" result.
                result = isError ? notifyResult : new BmpStringValue("aborted");
            case 3:
                state = 3;
                return result;
            default:
                break;
        }
        TwoPhaseCommitTransaction_abortInitiatorTransactionFrame frame = new TwoPhaseCommitTransaction_abortInitiatorTransactionFrame();
        frame._1 = result;
        frame._2 = notifyResult;
        frame._4 = action;
        frame._5 = protocolName;
        frame._8 = removeResult;
        frame._10 = isError;
        frame._24 = stateKey;
        frame._26 = stateValue;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Aborts this process's part of a transaction it takes part in, and the transaction leaves the
     * participated transactions. "aborted", or an error when the local resources could not abort.
     */
    public Object abortLocalParticipantTransaction(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        BString participatedTxnId = null;
        boolean isAborted = false;
        BString message = null;
        BString stateKey = null;
        BString stateValue = null;
        Object removeResult = null;
        ErrorValue error = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            TwoPhaseCommitTransaction_abortLocalParticipantTransactionFrame frame = (TwoPhaseCommitTransaction_abortLocalParticipantTransactionFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            participatedTxnId = frame._4;
            isAborted = frame._5;
            message = frame._6;
            stateKey = frame._8;
            stateValue = frame._9;
            removeResult = frame._22;
            error = frame._31;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // The local resource managers are asked first; if they fail, the method returns an
                // error before the state changes or the participated transaction is removed.
                isAborted = internal.abortResourceManagers(__strand, transactionId, true, transactionBlockId, true);
                if (__strand.isYielded()) {
                    break;
                }
                if (!isAborted) {
                    // For example, a transaction id of "tx1" gives "Aborting local resource
                    // managers failed for transaction: tx1".
                    message = new BmpStringValue("Aborting local resource managers failed for transaction: ")
                            .concat(transactionId);
                    error = BallerinaErrors.createError(message);
                    result = error;
                    return result;
                }
                stateKey = new BmpStringValue("state");
                stateValue = new BmpStringValue("aborted");
                this.set(stateKey, stateValue);
                // The participated transaction key is the id and the block id joined by a colon:
                // "tx1" and "b2" give "tx1:b2".
                participatedTxnId = transactionId.concat(new BmpStringValue(":")).concat(transactionBlockId);
            case 2:
                state = 2;
                removeResult = internal.removeParticipatedTransaction(__strand, participatedTxnId, true);
                if (__strand.isYielded()) {
                    break;
                }
                // An error from the removal is returned even though the state field already reads
                // "aborted".
                result = TypeChecker.checkIsType(removeResult, BTypes.typeError) ? removeResult : new BmpStringValue("aborted");
            case 3:
                state = 3;
                return result;
            default:
                break;
        }
        TwoPhaseCommitTransaction_abortLocalParticipantTransactionFrame frame = new TwoPhaseCommitTransaction_abortLocalParticipantTransactionFrame();
        frame._1 = result;
        frame._4 = participatedTxnId;
        frame._5 = isAborted;
        frame._6 = message;
        frame._8 = stateKey;
        frame._9 = stateValue;
        frame._22 = removeResult;
        frame._31 = error;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The participant no longer takes part in the transaction; failedMessage says why.
     */
    public Object removeParticipant(Strand __strand, BString participantId, boolean _syn0, BString failedMessage,
                                    boolean _syn1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            TwoPhaseCommitTransaction_removeParticipantFrame frame = (TwoPhaseCommitTransaction_removeParticipantFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            participantId = frame._2;
            _syn0 = frame._syn0;
            failedMessage = frame._3;
            _syn1 = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Deletes by key from the shared participants map; prepareParticipants walks a
                // snapshot array, so this removal does not disturb its loop.
                participants.remove(participantId);
                result = null;
            case 1:
                return result;
            default:
                break;
        }
        // Nothing here yields, so this frame code runs only if a restored state is neither 0 nor
        // 1.
        TwoPhaseCommitTransaction_removeParticipantFrame frame = new TwoPhaseCommitTransaction_removeParticipantFrame();
        frame._1 = result;
        frame._2 = participantId;
        frame._syn0 = _syn0;
        frame._3 = failedMessage;
        frame._syn1 = _syn1;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
}
