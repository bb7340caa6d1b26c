/*
 * A boolean, an Object and state, the first two matching DefaultRetryManager_shouldRetryFrame.
 */
package ballerina.lang_transaction._0_0_1;

// @type transaction:RetryManager

public class RetryManager_shouldRetryFrame {
    public boolean _1;
    public Object _2;
    public int state;
}
