// Stand-in for the language runtime: value equality, type tests and conversions for the types this
// module uses.
package org.ballerinalang.jvm;

import java.util.Objects;

import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Type tests handle only error, union, finite, nil, string, int, boolean and any; every other
 * type, such as anydata, records or objects, yields false, unlike the runtime, which checks them.
 */
public class TypeChecker {

    public static boolean isEqual(Object lhs, Object rhs) {
        return Objects.equals(lhs, rhs);
    }

    public static boolean checkIsType(Object value, BType type) {
        if (type instanceof BErrorType) {
            return value instanceof ErrorValue;
        }
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).memberTypes) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BFiniteType) {
            return ((BFiniteType) type).valueSpace.contains(value);
        }
        if (type == BTypes.typeNull) {
            return value == null;
        }
        if (type == BTypes.typeString) {
            return value instanceof BString;
        }
        if (type == BTypes.typeInt) {
            return value instanceof Long;
        }
        if (type == BTypes.typeBoolean) {
            return value instanceof Boolean;
        }
        return type == BTypes.typeAny && !(value instanceof ErrorValue);
    }

    public static long anyToInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw new BLangRuntimeException("cannot convert '" + value + "' to type 'int'");
    }
}
