package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction
public class TwoPhaseCommitTransaction_twoPhaseCommitFrame {
    /**
     * Saved locals of a suspended TwoPhaseCommitTransaction twoPhaseCommit call, with state as its resume
     * point.
     */
    public Object _1;
    public boolean _2;
    public Object _3;
    public Object _4;
    public boolean _5;
    public BString _6;
    public BString _7;
    public Object _8;
    public int state;
}
