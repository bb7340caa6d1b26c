// Stand-in for the language runtime: a tuple type.
package org.ballerinalang.jvm.types;

import java.util.List;

public class BTupleType extends BType {

    public final List<BType> tupleTypes;

    public BTupleType(List<BType> tupleTypes, BType restType, int typeFlags, boolean readonly) {
        super(null);
        this.tupleTypes = tupleTypes;
    }
}
