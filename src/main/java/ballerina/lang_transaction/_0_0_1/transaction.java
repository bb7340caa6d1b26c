/*
 * Exposes eight transaction operations, each a thin wrapper that calls one native method from
 * org.ballerinalang.langlib.transaction with the strand and its arguments. Every wrapper follows
 * one resumable pattern: it checks cancellation and restores a saved frame when
 * __strand.resumeIndex is above zero. In state 1 it either calls the native method or, when the
 * strand is marked blocked on an extern call, clears that mark and takes the outcome from the
 * strand instead. If the strand has yielded after that step, the wrapper pushes a frame holding
 * its arguments, result and state 1 onto __strand.frames and returns, so a later call resumes at
 * the same step.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.langlib.transaction.GetData;
import org.ballerinalang.langlib.transaction.GetInfo;
import org.ballerinalang.langlib.transaction.GetRollbackOnly;
import org.ballerinalang.langlib.transaction.Info;
import org.ballerinalang.langlib.transaction.OnCommit;
import org.ballerinalang.langlib.transaction.OnRollback;
import org.ballerinalang.langlib.transaction.SetData;
import org.ballerinalang.langlib.transaction.SetRollbackOnly;

public class transaction {

    /**
     * Registers handler through OnCommit.onCommit and returns null on every path, since result
     * starts null and is only copied to and from the frame.
     */
    public static Object onCommit(Strand __strand, FPValue handler, boolean flag) {
        // A cancelled strand throws before anything is restored or called, so saved frames stay on
        // the stack.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // On resume, the saved handler and flag replace the arguments passed to this call, so the
        // resumed step works with the values from the first call.
        if (__strand.resumeIndex > 0) {
            onCommitFrame frame = (onCommitFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            handler = frame._1;
            flag = frame._syn0;
            state = frame.state;
        }
        // States 0 and 1 share one body; setting state 1 first makes any frame saved below resume
        // at the native step.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // A blocked-on-extern strand is re-entering after the native call was parked. The
                // mark is cleared so a later call on this strand is not taken for a resume. A
                // panic left on the strand is cleared and thrown here so it surfaces in this
                // caller, and the native method is not called again in this branch.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    OnCommit.onCommit(__strand, handler);
                }
                // A yield leaves the switch for the frame save; otherwise control falls into case
                // 2 and returns.
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return result;
            default:
                break;
        }
        // The frame is written at resumeIndex and the index incremented, so the next pop in
        // last-in, first-out order takes this frame.
        onCommitFrame frame = new onCommitFrame();
        frame._0 = result;
        frame._1 = handler;
        frame._syn0 = flag;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same resumable pattern as onCommit, delegating to OnRollback.onRollback; it returns null on
     * every path.
     */
    public static Object onRollback(Strand __strand, FPValue handler, boolean flag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            onRollbackFrame frame = (onRollbackFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            handler = frame._1;
            flag = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    OnRollback.onRollback(__strand, handler);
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
        onRollbackFrame frame = new onRollbackFrame();
        frame._0 = result;
        frame._1 = handler;
        frame._syn0 = flag;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the MapValue produced by Info.info, or, on a resumed extern call, the value left in
     * __strand.returnValue.
     */
    public static MapValue info(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            infoFrame frame = (infoFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                    // The parked native call's result is read from the strand and cast to
                    // MapValue; the cast throws ClassCastException if a different type was stored.
                    result = (MapValue) __strand.returnValue;
                } else {
                    result = Info.info(__strand);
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
        // Only result and state are saved, since info takes no arguments beyond the strand.
        infoFrame frame = new infoFrame();
        frame._0 = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Passes error to SetRollbackOnly.setRollbackOnly and returns null; the error argument is
     * saved in the frame alongside the flag.
     */
    public static Object setRollbackOnly(Strand __strand, Object error, boolean flag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            setRollbackOnlyFrame frame = (setRollbackOnlyFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            error = frame._1;
            flag = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    // The native method runs only when the strand is not marked blocked on extern;
                    // after a resumed extern call nothing is read back, because this operation
                    // yields no value.
                    SetRollbackOnly.setRollbackOnly(__strand, error);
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
        setRollbackOnlyFrame frame = new setRollbackOnlyFrame();
        frame._0 = result;
        frame._1 = error;
        frame._syn0 = flag;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the boolean from GetRollbackOnly.getRollbackOnly; a call that restores no frame
     * starts from false.
     */
    public static boolean getRollbackOnly(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean rollbackOnly = false;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            getRollbackOnlyFrame frame = (getRollbackOnlyFrame) __strand.frames[--__strand.resumeIndex];
            rollbackOnly = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                    // The value left on the strand is cast to Boolean and unboxed into the
                    // primitive result.
                    rollbackOnly = (Boolean) __strand.returnValue;
                } else {
                    // The native result is stored before the yield check, so a frame saved after a
                    // yield carries it, though a resumed extern call replaces it with the strand's
                    // returnValue.
                    rollbackOnly = GetRollbackOnly.getRollbackOnly(__strand);
                }
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                return rollbackOnly;
            default:
                break;
        }
        getRollbackOnlyFrame frame = new getRollbackOnlyFrame();
        frame._0 = rollbackOnly;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return rollbackOnly;
    }

    /**
     * Hands data to SetData.setData and returns null; data and flag are restored from the frame on
     * resume.
     */
    public static Object setData(Strand __strand, Object data, boolean flag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            setDataFrame frame = (setDataFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            data = frame._1;
            flag = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    SetData.setData(__strand, data);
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
        setDataFrame frame = new setDataFrame();
        frame._0 = result;
        frame._1 = data;
        frame._syn0 = flag;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns whatever GetData.getData yields; on a resumed extern call, the strand's returnValue
     * is passed back without a cast.
     */
    public static Object getData(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            getDataFrame frame = (getDataFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                    result = __strand.returnValue;
                } else {
                    result = GetData.getData(__strand);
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
        getDataFrame frame = new getDataFrame();
        frame._0 = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls GetInfo.getInfo with xid; a resume uses the saved xid rather than the argument given
     * on re-entry.
     */
    public static Object getInfo(Strand __strand, ArrayValue xid, boolean flag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            getInfoFrame frame = (getInfoFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            xid = frame._1;
            flag = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                    // Unlike info, the resumed value is returned as a plain Object without a cast.
                    result = __strand.returnValue;
                } else {
                    result = GetInfo.getInfo(__strand, xid);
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
        getInfoFrame frame = new getInfoFrame();
        frame._0 = result;
        frame._1 = xid;
        frame._syn0 = flag;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
}
