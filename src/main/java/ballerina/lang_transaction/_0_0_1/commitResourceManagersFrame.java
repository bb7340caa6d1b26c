package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

/**
 * Saved locals of commitResourceManagers when it yields, plus the case to resume at.
 */
public class commitResourceManagersFrame {

    public boolean _0;

    public BString _1;

    public boolean _syn0;

    public BString _2;

    public boolean _syn1;

    public int state;
}
