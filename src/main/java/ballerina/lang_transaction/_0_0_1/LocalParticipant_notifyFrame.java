/*
 * Public-field record of many numbered slots of mixed types: strings, ObjectValues, MapValues,
 * ArrayValues, booleans, plain Objects and a final ErrorValue. Gaps in the numbering, such as _5,
 * _7 and _8, are simply absent fields, so any code that fills or reads the frame must use the
 * exact names.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:LocalParticipant

public class LocalParticipant_notifyFrame {
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public boolean _4;
    public ArrayValue _6;
    public BString _9;
    public ObjectValue _10;
    public ObjectValue _13;
    public Object _14;
    public Object _18;
    public boolean _19;
    public MapValue _21;
    public MapValue _23;
    public BString _25;
    public Object _29;
    public BString _30;
    public BString _32;
    public BString _34;
    public boolean _35;
    public BString _38;
    public ObjectValue _39;
    public BString _41;
    public BString _42;
    public Object _44;
    public Object _45;
    public BString _47;
    public boolean _48;
    public Object _50;
    public BString _51;
    public Object _53;
    public BString _54;
    public ArrayValue _56;
    public BString _59;
    public ObjectValue _60;
    public ObjectValue _63;
    public Object _64;
    public Object _68;
    public boolean _69;
    public MapValue _71;
    public MapValue _73;
    public BString _75;
    public Object _79;
    public Object _80;
    public BString _83;
    public ObjectValue _84;
    public BString _86;
    public BString _87;
    public boolean _89;
    public ErrorValue _92;
    /**
     * state is the only int; in TransactionContext__init_Frame the same field picks the switch
     * branch on which a restored call resumes.
     */
    public int state;
}
