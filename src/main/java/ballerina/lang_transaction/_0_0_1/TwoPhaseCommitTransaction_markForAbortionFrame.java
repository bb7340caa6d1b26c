/*
 * Starts with an Object and a boolean, continues with many string slots and two booleans, and ends
 * with the ErrorValue, ErrorValue, Object, MapValue, TypedescValue, MapValue, Object group at
 * _36–_44.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction

public class TwoPhaseCommitTransaction_markForAbortionFrame {
    public Object _1;
    /**
     * _2 and _10 are the only boolean slots.
     */
    public boolean _2;
    public BString _4;
    public Object _5;
    public Object _6;
    public BString _7;
    public BString _9;
    public boolean _10;
    public BString _11;
    public BString _13;
    public BString _14;
    public BString _16;
    public BString _18;
    public BString _19;
    public BString _21;
    public BString _22;
    public BString _24;
    public Object _27;
    public Object _28;
    public BString _29;
    public BString _31;
    public BString _32;
    public BString _33;
    public ErrorValue _36;
    public ErrorValue _39;
    public Object _40;
    public MapValue _41;
    public TypedescValue _42;
    public MapValue _43;
    public Object _44;
    public int state;
}
