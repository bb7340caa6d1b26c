/*
 * Resume record for transaction.setRollbackOnly, holding its result, error argument, flag and
 * step.
 */
package ballerina.lang_transaction._0_0_1;

public class setRollbackOnlyFrame {

    public Object _0;

    public Object _1;

    public boolean _syn0;

    public int state;
}
