// Stand-in for the language runtime: an entry of a list constructor.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public abstract class ListInitialValueEntry implements BInitialValueEntry {

    public static class ExpressionEntry extends ListInitialValueEntry {

        public final Object value;

        public ExpressionEntry(Object value) {
            this.value = value;
        }
    }
}
