// Stand-in for the language runtime: builds error values.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Each factory here wraps a message in a new error value.
 */
public class BallerinaErrors {

    public static ErrorValue createError(BString message) {
        return new ErrorValue(message);
    }

    public static ErrorValue createError(String message) {
        return new ErrorValue(StringUtils.fromString(message));
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("FutureAlreadyCancelled");
    }
}
