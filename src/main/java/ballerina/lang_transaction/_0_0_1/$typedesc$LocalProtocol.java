/*
 * Type descriptor for LocalProtocol mapping values: instantiate builds a $value$LocalProtocol
 * bound to this descriptor, runs its init on the strand, then applies the supplied initial entries
 * and returns the map.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$LocalProtocol extends TypedescValueImpl implements TypedescValue {

    public $typedesc$LocalProtocol(BType type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] bInitialValueEntryArr) {
        MapValue val =  new $value$LocalProtocol(this);
        // Init runs before the entries, so its empty-string default for name is written first and
        // any supplied name entry is applied after it.
        $value$LocalProtocol.LocalProtocol__init_(strand, val);
        (($value$LocalProtocol) val).populateInitialValues(
                (MappingInitialValueEntry[]) bInitialValueEntryArr);
        return val;
    }
}
