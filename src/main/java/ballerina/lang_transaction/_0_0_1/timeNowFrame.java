/*
 * Plain holder of one long slot and an int state, with no methods.
 */
package ballerina.lang_transaction._0_0_1;

public class timeNowFrame {

    public long _0;

    public int state;
}
