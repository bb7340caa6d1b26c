/*
 * Numbered slots of Objects, strings, booleans and error-related values, plus state. Two runs,
 * _12–_20 and _33–_41, share the order ErrorValue, BString, ErrorValue, Object, MapValue,
 * TypedescValue, MapValue, Object.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction

public class TwoPhaseCommitTransaction_abortInitiatorTransactionFrame {
    public Object _1;
    public Object _2;
    public BString _4;
    public Object _5;
    public BString _7;
    public Object _8;
    public boolean _10;
    public ErrorValue _12;
    public BString _14;
    public ErrorValue _15;
    public Object _16;
    public MapValue _17;
    public TypedescValue _18;
    public MapValue _19;
    public Object _20;
    public boolean _23;
    public BString _24;
    public BString _26;
    public BString _27;
    public BString _29;
    public boolean _32;
    public ErrorValue _33;
    public BString _35;
    public ErrorValue _36;
    public Object _37;
    public MapValue _38;
    public TypedescValue _39;
    public MapValue _40;
    public Object _41;
    public boolean _44;
    public BString _46;
    public BString _48;
    public BString _50;
    /**
     * The final field; no other field here is an int.
     */
    public int state;
}
