// Stand-in for the language runtime: an error value is thrown as a panic, so it is a Java exception.
package org.ballerinalang.jvm.values.api;

public abstract class BError extends RuntimeException {

    protected BError(String message) {
        super(message);
    }
}
