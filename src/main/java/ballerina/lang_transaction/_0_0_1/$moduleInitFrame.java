/*
 * Mutable holder for a result object, a boolean and an int state.
 */
package ballerina.lang_transaction._0_0_1;

public class $moduleInitFrame {

    public Object _ret;
    public boolean _0;
    public int state;
}
