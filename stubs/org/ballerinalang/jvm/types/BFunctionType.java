// Stand-in for the language runtime: a function type.
package org.ballerinalang.jvm.types;

public class BFunctionType extends BType {

    public final BType[] paramTypes;
    public final BType retType;

    public BFunctionType(BType[] paramTypes, BType restType, BType retType) {
        super(null);
        this.paramTypes = paramTypes;
        this.retType = retType;
    }
}
