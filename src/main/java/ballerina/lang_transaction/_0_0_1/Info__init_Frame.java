/*
 * Holds an Object in _1, a MapValue in $__self and an int state, and nothing else.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.MapValue;

// @type transaction:Info

public class Info__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
