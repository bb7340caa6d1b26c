/*
 * Field-only holder of numbered slots: booleans, longs, strings and one Object, plus state.
 * Nothing here reads or checks the slots, so whatever code writes them must fill each slot it
 * later reads back.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

// @type transaction:DefaultRetryManager

public class DefaultRetryManager_shouldRetryFrame {
    public boolean _1;
    public Object _2;
    public boolean _syn0;
    public boolean _3;
    public boolean _4;
    public long _6;
    public BString _8;
    public long _9;
    public long _13;
    public BString _15;
    public long _16;
    public long _17;
    public BString _19;
    public int state;
}
