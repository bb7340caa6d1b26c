/*
 * Holds numbered slots of strings, booleans, ObjectValues, ErrorValues, MapValues, TypedescValues
 * and Objects, plus state. A run of ErrorValue, BString, ErrorValue, Object, MapValue,
 * TypedescValue, MapValue, Object appears four times: _36–_44, _46–_54, _72–_80 and _82–_92, the
 * last with an extra string at _86.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:LocalParticipant

public class LocalParticipant_notifyMeFrame {
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public BString _3;
    public boolean _syn1;
    public BString _4;
    public BString _5;
    public ObjectValue _6;
    public BString _8;
    public BString _9;
    public BString _13;
    public boolean _14;
    public Object _15;
    public ObjectValue _16;
    public BString _18;
    public BString _19;
    public Object _20;
    public BString _21;
    public boolean _22;
    public boolean _23;
    public BString _24;
    public ObjectValue _25;
    public BString _27;
    public BString _28;
    public Object _32;
    public BString _35;
    public ErrorValue _36;
    public BString _38;
    public ErrorValue _39;
    public Object _40;
    public MapValue _41;
    /**
     * Start of one TypedescValue run; the neighbouring MapValue slots _41 and _43 sit on either
     * side of it in every run.
     */
    public TypedescValue _42;
    public MapValue _43;
    public Object _44;
    public ErrorValue _46;
    public BString _48;
    public ErrorValue _49;
    public Object _50;
    public MapValue _51;
    public TypedescValue _52;
    public MapValue _53;
    public Object _54;
    public BString _57;
    public boolean _58;
    public boolean _59;
    public BString _60;
    public ObjectValue _61;
    public BString _63;
    public BString _64;
    public Object _68;
    public BString _71;
    public ErrorValue _72;
    public BString _74;
    public ErrorValue _75;
    public Object _76;
    public MapValue _77;
    public TypedescValue _78;
    public MapValue _79;
    public Object _80;
    public ErrorValue _82;
    public BString _84;
    public BString _86;
    public ErrorValue _87;
    public Object _88;
    public MapValue _89;
    public TypedescValue _90;
    public MapValue _91;
    public Object _92;
    /**
     * Only int in the frame; all other slots are references or primitives keyed by number.
     */
    public int state;
}
