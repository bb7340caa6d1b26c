/*
 * Type descriptor for TransactionContext mapping values: instantiate creates a
 * $value$TransactionContext bound to this descriptor, runs TransactionContext__init_ on the given
 * strand, and only afterwards applies the supplied entries, so they come after whatever the init
 * writes.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$TransactionContext extends TypedescValueImpl implements TypedescValue {

    public $typedesc$TransactionContext(BType type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] bInitialValueEntryArr) {
        MapValue val =  new $value$TransactionContext(this);
        $value$TransactionContext.TransactionContext__init_(strand, val);
        (($value$TransactionContext) val).populateInitialValues(
                (MappingInitialValueEntry[]) bInitialValueEntryArr);
        return val;
    }
}
