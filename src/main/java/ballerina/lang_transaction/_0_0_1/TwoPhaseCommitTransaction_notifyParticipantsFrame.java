package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction
public class TwoPhaseCommitTransaction_notifyParticipantsFrame {
    /**
     * Saved locals of a suspended TwoPhaseCommitTransaction notifyParticipants call, with state as its
     * resume point.
     */
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object[] _4;
    public long _5;
    public Object _6;
    public Object _7;
    public boolean _8;
    public int state;
}
