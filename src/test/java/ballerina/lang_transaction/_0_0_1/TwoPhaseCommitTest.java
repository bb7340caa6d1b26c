/*
 * Tests the transaction module's two-phase commit by calling the module's own functions directly.
 * Each test starts a transaction on a fresh strand and registers commit or rollback handlers that
 * record the arguments they are called with. It then drives the coordinator or participant objects
 * and checks the decision returned, the recorded handler arguments and whether the transaction is
 * still in the module's initiatedTransactions and participatedTransactions maps. Module init must
 * run once before any test, because every helper reads module globals it sets up.
 */
package ballerina.lang_transaction._0_0_1;

import static ballerina.lang_transaction._0_0_1.ModuleTest.str;
import static org.junit.jupiter.api.Assertions.*;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.values.*;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TwoPhaseCommitTest {

    @BeforeAll
    static void initModule() {
        // The module globals used below, such as initiatedTransactions and localParticipantId, are
        // read by every test, so init runs once first; a panic during init is stored on the result
        // rather than thrown, hence the null check.
        assertNull(ModuleTest.run(___init::$lambda$$moduleInit$).panic);
    }

    /**
     * Every transaction here uses this one block id, which participatedId appends to the
     * transaction id.
     */
    static final BString BLOCK = str("2pc-block");

    static ObjectValue start(Strand s) {
        // The id returned by startTransaction is the key into initiatedTransactions, whose value
        // is the coordinator object the tests call twoPhaseCommit and the abort functions on.
        return (ObjectValue) ___init.initiatedTransactions.get(internal.startTransaction(s, BLOCK, true, null, true));
    }

    static Object[][] handler(Strand s, boolean commit) {
        // A one-element array lets the lambda store the handler's arguments; the slot stays null
        // until the handler runs, so a test can assertNull it to show the handler never ran.
        Object[][] handled = new Object[1][];
        FPValue fp = new FPValue(args -> {
            handled[0] = args;
            return null;
        }, null, null, false);
        if (commit) {
            transaction.onCommit(s, fp, true);
        } else {
            transaction.onRollback(s, fp, true);
        }
        return handled;
    }

    static BString participatedId(ObjectValue txn) {
        // The participated map is keyed by transaction id, a colon, then the block id; for
        // example, id "abc" gives "abc:2pc-block".
        return ((BString) txn.get(str("transactionId"))).concat(str(":")).concat(BLOCK);
    }

    // The coordinator commits the local participant: handlers run, the transaction ends everywhere.
    @Test
    void twoPhaseCommitCommits() {
        Strand s = ModuleTest.strand();
        ObjectValue txn = start(s);
        MapValue<?, ?> info = transaction.info(s);
        Object[][] committed = handler(s, true);
        assertEquals(str("committed"), txn.call(s, "twoPhaseCommit"));
        assertEquals(str("committed"), txn.get(str("state")));
        // The commit handler receives, at index 1, the same info map the strand returned before
        // the commit.
        assertSame(info, committed[0][1]);
        assertFalse(___init.initiatedTransactions.containsKey(txn.get(str("transactionId"))));
        assertFalse(___init.participatedTransactions.containsKey(participatedId(txn)));
        // Once the transaction has ended, the strand is no longer in one, so asking for its info
        // raises an error value.
        assertThrows(ErrorValue.class, () -> transaction.info(s));
    }

    // Rollback-only resources vote abort: the rollback handlers get the cause, none are retried.
    @Test
    void rollbackOnlyTransactionAborts() {
        Strand s = ModuleTest.strand();
        ObjectValue txn = start(s);
        Object[][] committed = handler(s, true);
        Object[][] rolledBack = handler(s, false);
        ErrorValue cause = BallerinaErrors.createError("cause");
        transaction.setRollbackOnly(s, cause, true);
        assertEquals(str("aborted"), txn.call(s, "twoPhaseCommit"));
        assertEquals(str("aborted"), txn.get(str("state")));
        assertNull(committed[0]);
        // Index 3 of the rollback handler's arguments carries the cause given to setRollbackOnly,
        // and index 5 is the flag the test expects to be false.
        assertSame(cause, rolledBack[0][3]);
        assertEquals(false, rolledBack[0][5]);
        assertFalse(___init.initiatedTransactions.containsKey(txn.get(str("transactionId"))));
    }

    // Once marked for abortion a transaction aborts even though its resources could commit, and a
    // committed one cannot be marked.
    @Test
    void markForAbortionThenTwoPhaseCommitAborts() {
        Strand s = ModuleTest.strand();
        ObjectValue txn = start(s);
        Object[][] rolledBack = handler(s, false);
        // A successful mark returns nil; the same call on a committed transaction returns an error
        // value instead of throwing one.
        assertNull(txn.call(s, "markForAbortion"));
        assertEquals(str("aborted"), txn.call(s, "twoPhaseCommit"));
        assertNotNull(rolledBack[0]);

        // A second transaction on the same strand gets a fresh coordinator, which is committed
        // first so that it can no longer be marked.
        ObjectValue committed = start(s);
        committed.call(s, "twoPhaseCommit");
        assertInstanceOf(ErrorValue.class, committed.call(s, "markForAbortion"));
    }

    // The initiator's abort tells every participant, so the local one rolls back and the
    // transaction leaves both maps; a participant's own abort ends only its part, and only once.
    @Test
    void abortsEndTheTransaction() {
        Strand s = ModuleTest.strand();
        ObjectValue initiated = start(s);
        Object[][] rolledBack = handler(s, false);
        assertEquals(str("aborted"), initiated.call(s, "abortInitiatorTransaction"));
        assertNotNull(rolledBack[0]);
        assertFalse(___init.initiatedTransactions.containsKey(initiated.get(str("transactionId"))));
        assertFalse(___init.participatedTransactions.containsKey(participatedId(initiated)));

        // The strand is reused here; the initiator abort above has already ended the first
        // transaction.
        ObjectValue participated = start(s);
        rolledBack = handler(s, false);
        assertEquals(str("aborted"), participated.call(s, "abortLocalParticipantTransaction"));
        assertNotNull(rolledBack[0]);
        assertEquals(str("aborted"), participated.get(str("state")));
        assertFalse(___init.participatedTransactions.containsKey(participatedId(participated)));
        // The first abort removed the participated entry, so a second abort finds nothing and
        // returns an error.
        assertInstanceOf(ErrorValue.class, participated.call(s, "abortLocalParticipantTransaction"));
    }

    // The local participant answers only for transactions this process takes part in, and only to
    // the commit and abort actions.
    @Test
    void localParticipantErrors() {
        Strand s = ModuleTest.strand();
        ObjectValue txn = start(s);
        // The local participant is stored in the transaction's participants map under the module's
        // localParticipantId.
        ObjectValue local = (ObjectValue) ((MapValue<?, ?>) txn.get(str("participants"))).get(___init.localParticipantId);
        // Failures come back as returned error values, not thrown ones; here the transaction id is
        // unknown.
        ErrorValue unknown = (ErrorValue) local.call(s, "prepareMe", str("no-such-id"), true, BLOCK, true);
        assertEquals("Transaction-Unknown", unknown.getMessage());
        // The action is valid, but the block id is unknown, so the transaction is still reported
        // as unknown.
        unknown = (ErrorValue) local.call(s, "notifyMe", str("commit"), true, str("no-such-block"), true);
        assertEquals("Transaction-Unknown", unknown.getMessage());
        // Both the id and the block are known, but "retry" is neither commit nor abort.
        ErrorValue invalid = (ErrorValue) local.call(s, "notifyMe", str("retry"), true, BLOCK, true);
        assertEquals("Invalid protocol action", invalid.getMessage());
        // The failed calls changed nothing: the transaction still commits.
        assertEquals(str("committed"), txn.call(s, "twoPhaseCommit"));
    }

    // A participant without the protocol answers nil and does not vote, so rollback-only resources
    // behind it do not make the decision "abort".
    @Test
    void participantWithoutTheProtocolDoesNotVote() {
        Strand s = ModuleTest.strand();
        ObjectValue txn = start(s);
        transaction.setRollbackOnly(s, null, true);
        // This participant is built with only the volatile protocol, so a prepare request for
        // durable finds nothing to prepare.
        ListInitialValueEntry[] volatileOnly = {new ListInitialValueEntry.ExpressionEntry(protocol("volatile"))};
        ObjectValue participant = ValueCreator.getValueCreator("ballerina", "lang.transaction", "0.0.1")
                .createObjectValue("LocalParticipant", null, s, null, str("volatile-only"), true, txn, true,
                                   new ArrayValueImpl(new BArrayType(___init.$type$LocalProtocol, -1, false), -1L, volatileOnly), true);
        // The answer is a pair of the vote and the participant; the vote is nil here.
        ArrayValue answer = (ArrayValue) participant.call(s, "prepare", str("durable"), true);
        assertNull(answer.get(0));
        assertSame(participant, answer.get(1));
        MapValue<BString, Object> participants = (MapValue<BString, Object>) txn.get(str("participants"));
        // Removing the local participant, which would see the rollback-only flag, leaves only the
        // non-voting one, so the decision stays "commit".
        participants.clear();
        participants.put(str("volatile-only"), participant);
        assertEquals(str("commit"), txn.call(s, "prepareParticipants", str("durable"), true));
        assertNull(participant.call(s, "notify", str("abort"), true, str("durable"), true));
        // Rolls back explicitly so that this transaction does not stay registered in the module
        // maps for later tests.
        internal.rollbackTransaction(s, BLOCK, true, null, true);
    }

    // A participant with nothing to commit answers "read-only" and leaves the transaction.
    @Test
    void readOnlyParticipantIsRemoved() {
        Strand s = ModuleTest.strand();
        ObjectValue txn = start(s);
        // A hand-built participant: every call answers ["read-only", itself], every field reads as
        // its id, and writes are ignored.
        ObjectValue readOnly = new ObjectValue() {
            public Object call(Strand strand, String funcName, Object... args) {
                ListInitialValueEntry[] answer = {new ListInitialValueEntry.ExpressionEntry(str("read-only")),
                        new ListInitialValueEntry.ExpressionEntry(this)};
                return new ArrayValueImpl(null, -1L, answer);
            }

            public Object get(BString fieldName) {
                return str("read-only-participant");
            }

            public void set(BString fieldName, Object value) {
            }
        };
        MapValue<BString, Object> participants = (MapValue<BString, Object>) txn.get(str("participants"));
        participants.put(str("read-only-participant"), readOnly);
        // The local participant still votes commit, while the read-only one is dropped from the
        // map.
        assertEquals(str("commit"), txn.call(s, "prepareParticipants", str("durable"), true));
        assertFalse(participants.containsKey(str("read-only-participant")));
        assertTrue(participants.containsKey(___init.localParticipantId));
        internal.rollbackTransaction(s, BLOCK, true, null, true);
    }

    static MapValue<?, ?> protocol(String name) {
        MappingInitialValueEntry[] entries = {new MappingInitialValueEntry.KeyValueEntry(str("name"), str(name))};
        // The protocol record holds only a name and is instantiated through its typedesc on a
        // fresh strand.
        return (MapValue<?, ?>) new $typedesc$LocalProtocol(___init.$type$LocalProtocol, new MapValue[0]).instantiate(ModuleTest.strand(), entries);
    }
}
