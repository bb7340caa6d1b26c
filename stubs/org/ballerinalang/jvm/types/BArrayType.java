// Stand-in for the language runtime: an array type; a size of -1 is an open array.
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {

    public final BType elementType;
    public final int size;

    public BArrayType(BType elementType, int size, boolean readonly) {
        super(null);
        this.elementType = elementType;
        this.size = size;
    }
}
