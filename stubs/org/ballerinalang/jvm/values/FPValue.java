// Stand-in for the language runtime: a function pointer. Slot 0 of the arguments is the strand.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BFunctionType;

public class FPValue {

    private final Function<Object[], Object> function;

    public FPValue(Function<Object[], Object> function, BFunctionType type, String name, boolean isConcurrent) {
        this.function = function;
    }

    public Object call(Object[] args) {
        return function.apply(args);
    }
}
