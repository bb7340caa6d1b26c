// Stand-in for the language runtime: an error value, returned or thrown as a panic.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;

public class ErrorValue extends BError {

    public ErrorValue(BString message) {
        super(message.getValue());
    }

    @Override
    public String toString() {
        return "error(\"" + getMessage() + "\")";
    }
}
