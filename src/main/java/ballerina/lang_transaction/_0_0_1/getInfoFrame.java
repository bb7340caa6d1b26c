package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Saved locals of getInfo when its native call yields, the xid among them. state holds the resume case.
 */
public class getInfoFrame {
    public Object _0;
    public ArrayValue _1;
    public boolean _syn0;
    public int state;
}
