/*
 * Numbered slots led by an ArrayValue in _1 and a BString in _2, the same types
 * Participant_prepareFrame holds in those slots. It also carries two long slots (_33 and _48), a
 * _syn0 flag and a mix of string, object and map slots.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:LocalParticipant

public class LocalParticipant_prepareFrame {
    public ArrayValue _1;
    public BString _2;
    public boolean _syn0;
    public ArrayValue _3;
    public BString _6;
    public ObjectValue _7;
    public ObjectValue _10;
    public Object _11;
    public Object _15;
    public boolean _16;
    public MapValue _18;
    public MapValue _20;
    public BString _22;
    public Object _26;
    public BString _27;
    public BString _29;
    public boolean _31;
    public long _33;
    public BString _35;
    public ObjectValue _36;
    public BString _38;
    public BString _39;
    public BString _40;
    public ObjectValue _41;
    public BString _43;
    public BString _44;
    public Object _45;
    public long _48;
    public Object _49;
    /**
     * The last field; the numbered slots before it have no fixed relation to its value.
     */
    public int state;
}
