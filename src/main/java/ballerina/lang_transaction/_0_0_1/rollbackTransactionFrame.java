/*
 * Plain holder of public fields: Object, BString and boolean slots with an int state, and no
 * methods.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

public class rollbackTransactionFrame {

    public Object _0;

    public BString _1;

    public boolean _syn0;

    public Object _2;

    public boolean _syn1;

    public Object _4;

    public int state;
}
