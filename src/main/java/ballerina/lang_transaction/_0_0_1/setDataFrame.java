/*
 * Resume record for transaction.setData, holding its result, data, flag and step.
 */
package ballerina.lang_transaction._0_0_1;

public class setDataFrame {

    public Object _0;

    public Object _1;

    public boolean _syn0;

    public int state;
}
