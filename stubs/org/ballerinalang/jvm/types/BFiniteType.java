// Stand-in for the language runtime: a type made of a fixed set of values.
package org.ballerinalang.jvm.types;

import java.util.Set;

public class BFiniteType extends BType {

    public final Set<Object> valueSpace;

    public BFiniteType(String name, Set<Object> valueSpace, int typeFlags) {
        super(name);
        this.valueSpace = valueSpace;
    }
}
