/*
 * Mutable holder for a result object, a boolean and an int state, with no behavior.
 */
package ballerina.lang_transaction._0_0_1;

public class $moduleStartFrame {

    public Object _ret;
    public boolean _0;
    public int state;
}
