/*
 * Plain holder without methods whose public fields match removeInitiatedTransactionFrame slot for
 * slot. These are Object, BString, boolean, ObjectValue, ErrorValue, MapValue and TypedescValue
 * slots, ending in an int state.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class removeParticipatedTransactionFrame {

    public Object _0;

    public BString _1;

    public boolean _syn0;

    public Object _2;

    public ObjectValue _4;

    public Object _7;

    public boolean _8;

    public ErrorValue _10;

    public BString _12;

    public BString _14;

    public BString _15;

    public BString _16;

    public ErrorValue _17;

    public Object _18;

    public MapValue _19;

    public TypedescValue _20;

    public MapValue _21;

    public Object _22;

    public int state;
}
