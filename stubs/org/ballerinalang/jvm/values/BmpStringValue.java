// Stand-in for the language runtime: a string value. Strings are map keys, so equality is by value.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BString;

public class BmpStringValue implements BString {

    private final String value;

    public BmpStringValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public BString concat(BString str) {
        return new BmpStringValue(value + str.getValue());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BString && value.equals(((BString) other).getValue());
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
