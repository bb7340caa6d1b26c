/*
 * Plain mutable holder with two map fields, a typedesc, a string and an int state; it has no
 * methods.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $annot_func$0Frame {

    public MapValue _4;
    public MapValue _0;
    public TypedescValue _1;
    public BString _3;
    public int state;
}
