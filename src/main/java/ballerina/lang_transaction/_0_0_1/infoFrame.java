package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of info when its native call yields. state holds the resume case.
 */
public class infoFrame {
    public MapValue _0;
    public int state;
}
