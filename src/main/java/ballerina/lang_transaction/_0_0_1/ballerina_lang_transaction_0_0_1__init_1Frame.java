package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Saved locals of the module's second init step across a yield, with state giving the case to resume at.
 */
public class ballerina_lang_transaction_0_0_1__init_1Frame {
    public Object _0;
    public TypedescValue _1;
    public Object _3;
    public MapValue _4;
    public BString _6;
    public int state;
}
