// Stand-in for the language runtime: a union type.
package org.ballerinalang.jvm.types;

public class BUnionType extends BType {

    public final BType[] memberTypes;

    public BUnionType(BType[] memberTypes, int typeFlags, boolean readonly) {
        super(null);
        this.memberTypes = memberTypes;
    }
}
