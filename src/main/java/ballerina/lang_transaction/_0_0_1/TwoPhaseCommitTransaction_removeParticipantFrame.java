package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction
public class TwoPhaseCommitTransaction_removeParticipantFrame {
    /**
     * Saved locals of a suspended TwoPhaseCommitTransaction removeParticipant call, with state as its
     * resume point.
     */
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public BString _3;
    public boolean _syn1;
    public int state;
}
