/*
 * Public slots with three string and _syn pairs at the front, then booleans, longs, strings, an
 * ArrayValue, a MapValue with a TypedescValue, and two Objects. Its first seven fields match
 * TwoPhaseCommitTransaction_initFrame slot for slot.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction

public class TwoPhaseCommitTransaction_$init$Frame {
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public BString _3;
    public boolean _syn1;
    public BString _4;
    public boolean _syn2;
    public boolean _6;
    public BString _8;
    public TypedescValue _9;
    public MapValue _10;
    public BString _12;
    public ArrayValue _13;
    /**
     * _14 and _17 are the only long slots; each is preceded by a string slot.
     */
    public long _14;
    public BString _16;
    public long _17;
    public BString _19;
    public Object _20;
    public Object _21;
    public BString _22;
    public BString _24;
    public boolean _25;
    public BString _27;
    public int state;
}
