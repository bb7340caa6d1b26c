/*
 * Plain data holder: an Object, a string, an ObjectValue, an ArrayValue, three _syn booleans and a
 * state number, all public and unchecked.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:LocalParticipant

public class LocalParticipant_$init$Frame {
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public ObjectValue _3;
    public boolean _syn1;
    public ArrayValue _4;
    public boolean _syn2;
    public int state;
}
