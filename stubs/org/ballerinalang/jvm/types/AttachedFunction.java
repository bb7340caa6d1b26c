// Stand-in for the language runtime: a function attached to an object type.
package org.ballerinalang.jvm.types;

public class AttachedFunction {

    public final String funcName;
    public final BObjectType parent;
    public final BType type;
    public final long flags;

    public AttachedFunction(String funcName, BObjectType parent, BType type, long flags) {
        this.funcName = funcName;
        this.parent = parent;
        this.type = type;
        this.flags = flags;
    }
}
