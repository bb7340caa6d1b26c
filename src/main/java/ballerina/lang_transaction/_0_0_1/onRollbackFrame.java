/*
 * Resume record for transaction.onRollback, holding its result, handler, flag and step.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.FPValue;

public class onRollbackFrame {

    public Object _0;

    public FPValue _1;

    public boolean _syn0;

    public int state;
}
