/*
 * Mutable holder of an Object slot, a long, one _syn0 flag and an int state.
 */
package ballerina.lang_transaction._0_0_1;

// @type transaction:DefaultRetryManager

public class DefaultRetryManager_$init$Frame {
    public Object _1;
    public long _2;
    public boolean _syn0;
    public int state;
}
