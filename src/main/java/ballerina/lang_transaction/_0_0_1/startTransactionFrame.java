/*
 * Plain holder with no behaviour. It has public slots of BString, Object, boolean, ErrorValue and
 * MapValue types plus an int state, laid out like the frames transaction.java saves and restores.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class startTransactionFrame {

    public BString _0;

    public BString _1;

    public boolean _syn0;

    public Object _2;

    public boolean _syn1;

    public Object _4;

    public BString _5;

    public Object _7;

    public BString _8;

    public boolean _11;

    public ErrorValue _13;

    public MapValue _16;

    public BString _18;

    public MapValue _19;

    public Object _22;

    public int state;
}
