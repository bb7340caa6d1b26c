package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Saved locals of the module's first init step across a yield, with state giving the case to resume at.
 */
public class ballerina_lang_transaction_0_0_1__init_0Frame {
    public Object _0;
    public TypedescValue _1;
    public long _4;
    public BString _5;
    public Object _6;
    public Object _7;
    public Object _10;
    public boolean _11;
    public Object _12;
    public boolean _15;
    public ErrorValue _17;
    public int state;
}
