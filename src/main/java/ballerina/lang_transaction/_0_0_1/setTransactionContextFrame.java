/*
 * Plain holder of public fields: a MapValue slot among Object and boolean slots, plus an int
 * state, with no methods.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.MapValue;

public class setTransactionContextFrame {

    public Object _0;

    public MapValue _1;

    public boolean _syn0;

    public Object _2;

    public boolean _syn1;

    public Object _4;

    public int state;
}
