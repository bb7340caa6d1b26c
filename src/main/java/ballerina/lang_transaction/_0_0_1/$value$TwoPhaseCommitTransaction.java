package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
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
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction

/**
 * Object value of TwoPhaseCommitTransaction, a transaction coordinated by two-phase commit. Its
 * fields live in Java fields, and call runs the attached functions by name with their arguments as
 * value/flag pairs.
 */
public class $value$TwoPhaseCommitTransaction implements ObjectValue {

    private final BObjectType type;
    BString transactionId;
    BString transactionBlockId;
    BString coordinationType;
    boolean isInitiated;
    MapValue participants;
    ArrayValue coordinatorProtocols;
    long createdTime;
    BString state;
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
        }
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
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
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
        switch (state) {
            case 0:
                isInitiatedValue = false;
                isInitiatedKey = new BmpStringValue("isInitiated");
                this.set(isInitiatedKey, isInitiatedValue);
                participantsType = new TypedescValueImpl(new BMapType(___init.$type$Participant, false), new MapValue[0]);
                participantsValue = (MapValue) participantsType.instantiate(__strand,
                                                                            (BInitialValueEntry[]) (new MappingInitialValueEntry[(int) 0L]));
                participantsKey = new BmpStringValue("participants");
                this.set(participantsKey, participantsValue);
                protocolsSize = -1L;
                protocolsValue = new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{
                        ___init.$type$LocalProtocol,
                        ___init.$type$RemoteProtocol,
                        BTypes.typeNull
                }, 7, false), (int) -1L, false), protocolsSize, new ListInitialValueEntry[(int) 0L]);
                protocolsKey = new BmpStringValue("coordinatorProtocols");
                this.set(protocolsKey, protocolsValue);
            case 1:
                state = 1;
                createdTimeValue = internal.timeNow(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                createdTimeKey = new BmpStringValue("createdTime");
                this.set(createdTimeKey, createdTimeValue);
                stateValue = new BmpStringValue("active");
                stateKey = new BmpStringValue("state");
                this.set(stateKey, stateValue);
                mixedOutcomeValue = false;
                mixedOutcomeKey = new BmpStringValue("possibleMixedOutcome");
                this.set(mixedOutcomeKey, mixedOutcomeValue);
            case 2:
                state = 2;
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
        switch (state) {
            case 0:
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
}
