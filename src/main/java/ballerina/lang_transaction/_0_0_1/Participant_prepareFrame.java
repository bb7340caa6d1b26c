/*
 * Only an ArrayValue in _1, a BString in _2 and an int state.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:Participant

public class Participant_prepareFrame {
    public ArrayValue _1;
    public BString _2;
    public int state;
}
