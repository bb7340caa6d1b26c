// Stand-in for the language runtime: builds a map value of its type from the constructor's entries.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class TypedescValueImpl implements TypedescValue {

    private final BType describingType;
    protected MapValue[] closures;

    public TypedescValueImpl(BType describingType, MapValue[] closures) {
        this.describingType = describingType;
        this.closures = closures;
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        MapValueImpl<Object, Object> value = new MapValueImpl<>(describingType);
        value.populateInitialValues((MappingInitialValueEntry[]) initialValues);
        return value;
    }
}
