/*
 * Type descriptor for RemoteProtocol mapping values: instantiate builds a $value$RemoteProtocol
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

public class $typedesc$RemoteProtocol extends TypedescValueImpl implements TypedescValue {

    public $typedesc$RemoteProtocol(BType type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] bInitialValueEntryArr) {
        MapValue val =  new $value$RemoteProtocol(this);
        // Init runs first and writes empty-string defaults for name and url, so any supplied
        // entries for those keys are applied after the defaults.
        $value$RemoteProtocol.RemoteProtocol__init_(strand, val);
        (($value$RemoteProtocol) val).populateInitialValues(
                (MappingInitialValueEntry[]) bInitialValueEntryArr);
        return val;
    }
}
