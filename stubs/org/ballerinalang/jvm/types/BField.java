// Stand-in for the language runtime: a field of a record or object type.
package org.ballerinalang.jvm.types;

public class BField {

    public final BType type;
    public final String name;
    public final long flags;

    public BField(BType type, String name, long flags) {
        this.type = type;
        this.name = name;
        this.flags = flags;
    }
}
