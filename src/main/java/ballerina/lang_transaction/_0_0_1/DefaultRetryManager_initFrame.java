/*
 * Public slots for an Object, a long, a _syn0 boolean, one BString and an int state, with no
 * behavior.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

// @type transaction:DefaultRetryManager

public class DefaultRetryManager_initFrame {
    public Object _1;
    public long _2;
    public boolean _syn0;
    public BString _6;
    public int state;
}
