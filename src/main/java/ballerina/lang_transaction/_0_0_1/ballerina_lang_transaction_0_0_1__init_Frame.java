package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Saved locals of the module init across a yield. The field numbers follow local slots, so gaps are
 * expected.
 */
public class ballerina_lang_transaction_0_0_1__init_Frame {
    public Object _0;
    public TypedescValue _1;
    public BString _3;
    public BString _4;
    public BString _6;
    public BString _7;
    public BString _9;
    public BString _10;
    public BString _13;
    public Object _17;
    public Object _18;
    public Object _21;
    public boolean _22;
    public Object _23;
    public boolean _26;
    public ErrorValue _28;
    public int state;
}
