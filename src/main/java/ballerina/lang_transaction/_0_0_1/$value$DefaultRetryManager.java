/*
 * Holds a retry budget in the count field of a DefaultRetryManager object. $init$ runs init, which
 * stores the budget, and each call to shouldRetry with an error spends one unit until none is
 * left. Every method first throws a cancelled-future error when the strand is cancelled. Each can
 * also save its locals and a state number in a frame on the strand and restore them when the
 * strand resumes, with frames popped in the reverse of the order they were pushed.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:DefaultRetryManager

/**
 * Object value of DefaultRetryManager: its one field, count, lives in a Java field, and call runs the
 * attached functions by name with their arguments as value/flag pairs.
 */
public class $value$DefaultRetryManager implements ObjectValue {

    private final BObjectType type;
    /**
     * Retries left; written by init, by set("count") or by shouldRetry's decrement. As a long it
     * starts at 0, so a manager whose init never ran refuses every retry.
     */
    long count;

    public $value$DefaultRetryManager(BObjectType type) {
        this.type = type;
    }

    @Override
    public Object call(Strand __strand, String funcName, Object... args) {
        // args[0] is the value and args[1] its flag; any other name throws BLangRuntimeException.
        switch (funcName) {
            case "$init$":
                return $init$(__strand, (long) args[0], (boolean) args[1]);
            case "init":
                return init(__strand, (long) args[0], (boolean) args[1]);
            case "shouldRetry":
                return shouldRetry(__strand, args[0], (boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "count":
                return count;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName.getValue());
    }

    @Override
    public void set(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "count":
                // The cast unboxes, so a value that is not a Long throws ClassCastException and
                // null throws NullPointerException.
                count = (long) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName.getValue());
    }

    /**
     * The generated initializer: the object has no field defaults, so it only runs init.
     */
    public Object $init$(Strand __strand, long count, boolean _syn0) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // A positive resumeIndex means a saved frame is on top; taking it with a pre-decrement
        // leaves the slot below for init. For example, if init saved at slot 0 and $init$ at slot
        // 1, resumeIndex is 2; $init$ takes slot 1 and init then takes slot 0.
        if (__strand.resumeIndex > 0) {
            DefaultRetryManager_$init$Frame frame = (DefaultRetryManager_$init$Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            count = frame._2;
            _syn0 = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = init(__strand, count, _syn0);
                // When init yielded, the frame saved below records state 1, so on resume init is
                // called again and restores its own frame.
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        DefaultRetryManager_$init$Frame frame = new DefaultRetryManager_$init$Frame();
        frame._1 = result;
        frame._2 = count;
        frame._syn0 = _syn0;
        frame.state = state;
        // The post-increment pushes the frame above any frame the callee saved, which keeps the
        // pop order on resume correct.
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Keeps the number of retries allowed.
     */
    public Object init(Strand __strand, long count, boolean _syn0) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        BString countKey = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            DefaultRetryManager_initFrame frame = (DefaultRetryManager_initFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            count = frame._2;
            _syn0 = frame._syn0;
            countKey = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                countKey = new BmpStringValue("count");
                // The parameter count shadows the field, so the value goes in through set, which
                // unboxes it into the field.
                this.set(countKey, count);
                result = null;
            case 1:
                return result;
            default:
                break;
        }
        DefaultRetryManager_initFrame frame = new DefaultRetryManager_initFrame();
        frame._1 = result;
        frame._2 = count;
        frame._syn0 = _syn0;
        frame._6 = countKey;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * True while the last attempt failed with an error and retries are left, taking one retry each
     * time; false for nil or when none are left.
     */
    public boolean shouldRetry(Strand __strand, Object e, boolean _syn0) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        boolean isError = false;
        boolean retriesLeft = false;
        long count = 0L;
        BString countKey = null;
        long zero = 0L;
        long oldCount = 0L;
        BString oldCountKey = null;
        long one = 0L;
        long newCount = 0L;
        BString newCountKey = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            DefaultRetryManager_shouldRetryFrame frame = (DefaultRetryManager_shouldRetryFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            e = frame._2;
            _syn0 = frame._syn0;
            isError = frame._3;
            retriesLeft = frame._4;
            count = frame._6;
            countKey = frame._8;
            zero = frame._9;
            oldCount = frame._13;
            oldCountKey = frame._15;
            one = frame._16;
            newCount = frame._17;
            newCountKey = frame._19;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // A nil or any other non-error value returns false without spending a retry.
                isError = TypeChecker.checkIsType(e, BTypes.typeError);
                if (!isError) {
                    result = false;
                    return result;
                }
                countKey = new BmpStringValue("count");
                // The local count shadows the field, so the field is read through get.
                count = (long) this.get(countKey);
                zero = 0L;
                retriesLeft = count > zero;
                if (!retriesLeft) {
                    result = false;
                    return result;
                }
                oldCountKey = new BmpStringValue("count");
                oldCount = (long) this.get(oldCountKey);
                one = 1L;
                // Worked example: with count 2, two errors in a row return true and leave 1, then
                // 0; a third error finds 0, returns false and leaves count at 0.
                newCount = oldCount - one;
                newCountKey = new BmpStringValue("count");
                this.set(newCountKey, newCount);
                result = true;
            case 1:
                return result;
            default:
                break;
        }
        DefaultRetryManager_shouldRetryFrame frame = new DefaultRetryManager_shouldRetryFrame();
        frame._1 = result;
        frame._2 = e;
        frame._syn0 = _syn0;
        frame._3 = isError;
        frame._4 = retriesLeft;
        frame._6 = count;
        frame._8 = countKey;
        frame._9 = zero;
        frame._13 = oldCount;
        frame._15 = oldCountKey;
        frame._16 = one;
        frame._17 = newCount;
        frame._19 = newCountKey;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
}
