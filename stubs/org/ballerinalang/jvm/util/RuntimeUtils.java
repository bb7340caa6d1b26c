// Stand-in for the language runtime: reports errors on standard error and, where asked, ends the
// process with status 1.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.values.ErrorValue;

public class RuntimeUtils {

    public static void handleRuntimeErrors(Throwable throwable) {
        System.err.println(throwable instanceof ErrorValue ? "error: " + throwable.getMessage() : throwable);
    }

    public static void handleRuntimeErrorsAndExit(Throwable throwable) {
        handleRuntimeErrors(throwable);
        Runtime.getRuntime().exit(1);
    }

    // A module function that returns an error ends the program as a panic would.
    public static void handleRuntimeReturnValues(Object returnValue) {
        if (returnValue instanceof ErrorValue) {
            handleRuntimeErrorsAndExit((ErrorValue) returnValue);
        }
    }
}
