/*
 * Three slots, an Object, a BString and another Object, plus an int state.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

// @type transaction:Participant

public class Participant_notifyFrame {
    public Object _1;
    public BString _2;
    public Object _3;
    public int state;
}
