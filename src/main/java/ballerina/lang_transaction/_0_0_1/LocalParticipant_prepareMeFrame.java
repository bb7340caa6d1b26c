/*
 * Numbered slots of strings, booleans, ErrorValues, ObjectValues, MapValues and Objects, plus
 * state. The slots _13 through _21 follow the same ErrorValue, BString, ErrorValue, Object,
 * MapValue, TypedescValue, MapValue, Object order as the repeated runs in
 * LocalParticipant_notifyMeFrame.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:LocalParticipant

public class LocalParticipant_prepareMeFrame {
    public Object _1;
    public BString _2;
    /**
     * _syn0 and _syn1 each follow a string slot, as in the other LocalParticipant frames.
     */
    public boolean _syn0;
    public BString _3;
    public boolean _syn1;
    public BString _4;
    public boolean _8;
    public boolean _11;
    public boolean _12;
    public ErrorValue _13;
    public BString _15;
    public ErrorValue _16;
    public Object _17;
    public MapValue _18;
    public TypedescValue _19;
    public MapValue _20;
    public Object _21;
    public Object _23;
    public ObjectValue _24;
    public BString _26;
    public BString _27;
    public Object _28;
    public BString _29;
    public boolean _30;
    public Object _32;
    public BString _34;
    public Object _35;
    public ObjectValue _36;
    public BString _38;
    public BString _39;
    public Object _40;
    public BString _41;
    public boolean _42;
    public Object _44;
    public BString _46;
    public boolean _47;
    public Object _52;
    public Object _53;
    public BString _54;
    public ObjectValue _55;
    public BString _57;
    public BString _58;
    public BString _60;
    public BString _62;
    public int state;
}
