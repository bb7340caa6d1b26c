/*
 * Holds an Object, the MapValue in $__self, two string slots and a state, which is
 * TransactionContext__init_Frame's shape with fewer strings.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:LocalProtocol

public class LocalProtocol__init_Frame {
    public Object _1;
    public MapValue $__self;
    public BString _2;
    public BString _4;
    public int state;
}
