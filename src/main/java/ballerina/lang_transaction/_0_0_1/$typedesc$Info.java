/*
 * Type descriptor for Info mapping values: instantiate creates a $value$Info bound to this
 * descriptor, runs Info__init_ on the caller's strand, then passes the supplied entries to
 * populateInitialValues and returns the new map.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$Info extends TypedescValueImpl implements TypedescValue {

    public $typedesc$Info(BType type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] bInitialValueEntryArr) {
        MapValue val =  new $value$Info(this);
        $value$Info.Info__init_(strand, val);
        (($value$Info) val).populateInitialValues(
                (MappingInitialValueEntry[]) bInitialValueEntryArr);
        return val;
    }
}
