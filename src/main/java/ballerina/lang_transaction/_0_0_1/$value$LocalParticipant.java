package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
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
    BString participantId;
    ObjectValue participatedTxn;
    ArrayValue participantProtocols;

    public $value$LocalParticipant(BObjectType type) {
        this.type = type;
    }

    @Override
    public Object call(Strand __strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(__strand, (BString) args[0], (boolean) args[1], (ObjectValue) args[2], (boolean) args[3],
                              (ArrayValue) args[4], (boolean) args[5]);
            case "init":
                return init(__strand, (BString) args[0], (boolean) args[1], (ObjectValue) args[2], (boolean) args[3],
                            (ArrayValue) args[4], (boolean) args[5]);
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
}
