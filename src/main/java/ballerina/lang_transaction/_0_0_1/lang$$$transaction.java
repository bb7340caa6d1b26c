/*
 * Sets up module-level values on the shared ___init holder, in a form that can pause and resume on
 * a strand. init_0 creates an empty participatedTransactions map constrained to
 * $type$TwoPhaseCommitTransaction and a coordinationTypes string list, then calls init_1. init_1
 * creates an empty initiatedTransactions map of the same type and stores the map returned by
 * internal.$annot_func$0 in ___init.$annotation_data under "endTransaction". When a callee yields,
 * each method pushes its locals and state into a frame on __strand.frames and returns. The next
 * call, seeing resumeIndex above zero, pops that frame and continues from the saved state.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

/**
 * This class holds the init method to initialize the module.
 *
 */
public class lang$$$transaction {

    /**
     * Returns null when init_1 finishes with null or any non-error value, and returns init_1's
     * result unchanged when it is an error.
     */
    public static Object ballerina_lang_transaction_0_0_1__init_0(Strand __strand) {
        // Cancellation is checked before any frame is popped, so a cancelled strand leaves its
        // saved frames on the stack.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue typedesc = null;
        long size = 0L;
        BString twoPhaseCommitName = null;
        Object pending = null;
        Object initResult = null;
        Object pending2 = null;
        boolean isNull = false;
        Object pending3 = null;
        boolean isError = false;
        ErrorValue savedError = null;
        Object returnValue = null;
        int state = 0;
        // Frames come off in reverse push order. When init_1 yields it pushes its frame before
        // this method pushes its own, so on resume this method pops first and init_1 then pops the
        // frame beneath.
        if (__strand.resumeIndex > 0) {
            ballerina_lang_transaction_0_0_1__init_0Frame frame = (ballerina_lang_transaction_0_0_1__init_0Frame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame._0;
            typedesc = frame._1;
            size = frame._4;
            twoPhaseCommitName = frame._5;
            pending = frame._6;
            initResult = frame._7;
            pending2 = frame._10;
            isNull = frame._11;
            pending3 = frame._12;
            isError = frame._15;
            savedError = frame._17;
            state = frame.state;
        }
        // Cases fall through. A fresh call runs state 0 and continues into 1, while a resume at
        // state 1 skips the map and list creation so they are not rebuilt.
        switch (state) {
            case 0:
                {
                    // Instantiating this typedesc with no entries gives a new empty map whose
                    // values are constrained to the TwoPhaseCommitTransaction type.
                    typedesc = new TypedescValueImpl(new BMapType(___init.$type$TwoPhaseCommitTransaction, false), new MapValue[0]);
                    ___init.participatedTransactions = (MapValue) typedesc.instantiate(__strand,
                                                                                       new MappingInitialValueEntry[0]);
                    size = -1L;
                    twoPhaseCommitName = new BmpStringValue("2pc");
                    BArrayType coordinationType = new BArrayType(BTypes.typeString, -1, false);
                    // Items added as a list constructor
                    ListInitialValueEntry[] entries = new ListInitialValueEntry.ExpressionEntry[1];
                    entries[0] = new ListInitialValueEntry.ExpressionEntry(twoPhaseCommitName);
                    // The list is built from its single entry, so coordinationTypes starts as a
                    // one-element string list containing "2pc".
                    ___init.coordinationTypes = new ArrayValueImpl(coordinationType, size, entries);
                }
            case 1:
                // The state is set before the call so that, if init_1 yields, the saved frame
                // resumes here and calls init_1 again, which then restores its own frame.
                state = 1;
                initResult = ballerina_lang_transaction_0_0_1__init_1(__strand);
                // On a yield the switch is left with returnValue still null, and control reaches
                // the frame save below.
                if (__strand.isYielded()) {
                    break;
                }
                // A null result from init_1 means it finished without error; case 2 then returns
                // null.
                isNull = TypeChecker.isEqual(initResult, null);
            case 2:
                {
                    if (isNull) {
                        returnValue = null;
                        return returnValue;
                    }
                    // Only an error value is passed back to the caller; any other non-null result
                    // is reduced to null in case 4.
                    isError = TypeChecker.checkIsType(initResult, BTypes.typeError);
                }
            case 4:
                {
                    if (isError) {
                        returnValue = initResult;
                        return returnValue;
                    }
                    returnValue = null;
                    return returnValue;
                }
            case 3:
                {
                    returnValue = null;
                    return returnValue;
                }
            case 5:
                {
                    return returnValue;
                }
            case 6:
                {
                    returnValue = null;
                    return returnValue;
                }
            case 7:
                {
                    returnValue = null;
                    return returnValue;
                }
            case 8:
                {
                    return returnValue;
                }
            case 9:
                {
                    return returnValue;
                }
            case 10:
                {
                    return returnValue;
                }
            default:
                break;
        }
        // Reached after a yield break. The frame records each local plus the state and is stored
        // at resumeIndex, which is then incremented so the next resume pops it.
        ballerina_lang_transaction_0_0_1__init_0Frame frame = new ballerina_lang_transaction_0_0_1__init_0Frame();
        frame._0 = returnValue;
        frame._1 = typedesc;
        frame._4 = size;
        frame._5 = twoPhaseCommitName;
        frame._6 = pending;
        frame._7 = initResult;
        frame._10 = pending2;
        frame._11 = isNull;
        frame._12 = pending3;
        frame._15 = isError;
        frame._17 = savedError;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Creates the initiatedTransactions map and records annotation data for "endTransaction",
     * returning null once both steps complete.
     */
    public static Object ballerina_lang_transaction_0_0_1__init_1(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue typedesc = null;
        Object pending = null;
        MapValue annotation = null;
        BString key = null;
        Object returnValue = null;
        int state = 0;
        // The frame restored here lies below init_0's frame, so it is popped only after init_0 has
        // popped its own and called this method again.
        if (__strand.resumeIndex > 0) {
            ballerina_lang_transaction_0_0_1__init_1Frame frame = (ballerina_lang_transaction_0_0_1__init_1Frame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame._0;
            typedesc = frame._1;
            pending = frame._3;
            annotation = frame._4;
            key = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    typedesc = new TypedescValueImpl(new BMapType(___init.$type$TwoPhaseCommitTransaction, false), new MapValue[0]);
                    ___init.initiatedTransactions = (MapValue) typedesc.instantiate(__strand,
                                                                                    new MappingInitialValueEntry[0]);
                }
            case 1:
                {
                    // Setting state 1 before the annotation call means a resume repeats only this
                    // call and the store, not the map creation in case 0.
                    state = 1;
                    annotation = internal.$annot_func$0(__strand);
                    // If the call yields, nothing is stored yet; the frame pushed below keeps
                    // state 1, so the store happens after the resumed call returns without
                    // yielding.
                    if (__strand.isYielded()) {
                        break;
                    }
                    key = new BmpStringValue("endTransaction");
                    // The annotation is written into ___init.$annotation_data under
                    // "endTransaction" only once the annotation call has returned normally.
                    MapUtils.handleMapStore(___init.$annotation_data, key, annotation);
                    returnValue = null;
                }
            case 2:
                {
                    return returnValue;
                }
            case 3:
                {
                    return returnValue;
                }
            case 4:
                {
                    return returnValue;
                }
            default:
                break;
        }
        ballerina_lang_transaction_0_0_1__init_1Frame frame = new ballerina_lang_transaction_0_0_1__init_1Frame();
        frame._0 = returnValue;
        frame._1 = typedesc;
        frame._3 = pending;
        frame._4 = annotation;
        frame._6 = key;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returnValue;
    }
}
