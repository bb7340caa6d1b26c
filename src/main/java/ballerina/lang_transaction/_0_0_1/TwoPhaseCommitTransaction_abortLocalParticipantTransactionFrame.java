/*
 * Mostly string slots, then Objects and one ErrorValue, TypedescValue and MapValue group. _34
 * through _39 keep the order ErrorValue, Object, MapValue, TypedescValue, MapValue, Object, the
 * same tail as TwoPhaseCommitTransaction_markForAbortionFrame.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction

public class TwoPhaseCommitTransaction_abortLocalParticipantTransactionFrame {
    public Object _1;
    public Object _2;
    public BString _4;
    /**
     * _5 is the only boolean slot in this frame.
     */
    public boolean _5;
    public BString _6;
    public BString _8;
    public BString _9;
    public BString _11;
    public BString _13;
    public BString _14;
    public BString _16;
    public BString _17;
    public BString _19;
    public Object _22;
    public Object _23;
    public BString _24;
    public BString _26;
    public BString _27;
    public BString _28;
    public ErrorValue _31;
    public ErrorValue _34;
    public Object _35;
    public MapValue _36;
    public TypedescValue _37;
    public MapValue _38;
    public Object _39;
    public int state;
}
