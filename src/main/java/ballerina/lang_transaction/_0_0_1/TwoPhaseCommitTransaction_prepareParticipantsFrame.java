package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TwoPhaseCommitTransaction
public class TwoPhaseCommitTransaction_prepareParticipantsFrame {
    /**
     * Saved locals of a suspended TwoPhaseCommitTransaction prepareParticipants call; the participants are
     * a snapshot, so that a removal does not disturb the walk over them.
     */
    public BString _1;
    public BString _2;
    public boolean _syn0;
    public Object[] _3;
    public long _4;
    public ArrayValue _5;
    public Object _6;
    public boolean _7;
    public int state;
}
