/*
 * Drives the compiled module's transaction functions directly on bare strands, after module init
 * has run once. The tests start a transaction and follow it through the initiated and participated
 * maps, the Info record, the rollback-only mark and a rollback handler. They also check retry
 * numbering across attempts, panics outside a transaction and errors for unknown removals. The
 * last test checks how a strand resumed after a failed extern rethrows its stored panic.
 */
package ballerina.lang_transaction._0_0_1;

import static java.nio.charset.StandardCharsets.UTF_8;
import static ballerina.lang_transaction._0_0_1.ModuleTest.str;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.*;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class TransactionTest {

    @BeforeAll
    static void initModule() {
        // Only the init phase is run here; if it panics, the assertion fails every test in the
        // class.
        assertNull(ModuleTest.run(___init::$lambda$$moduleInit$).panic);
    }

    // A program's transaction: start it, use its data, info and rollback-only mark, roll it back.
    @Test
    void transactionStartsAndRollsBack() {
        Strand s = ModuleTest.strand();
        BString block = str("block");
        // Each value argument is followed by its true flag. A null previous attempt makes this the
        // first attempt, with retry number 0.
        BString id = internal.startTransaction(s, block, true, null, true);
        // The participated map keys a transaction by its id, a colon and the block id, as in
        // "<id>:block".
        BString participatedId = id.concat(str(":")).concat(block);
        ObjectValue txn = (ObjectValue) ___init.initiatedTransactions.get(id);
        assertSame(txn, ___init.participatedTransactions.get(participatedId));
        assertEquals(true, txn.get(str("isInitiated")));
        // The module's local participant is registered under localParticipantId and points back to
        // the same transaction object.
        ObjectValue local = (ObjectValue) ((MapValue<?, ?>) txn.get(str("participants"))).get(___init.localParticipantId);
        assertSame(txn, local.get(str("participatedTxn")));

        Object data = str("data");
        transaction.setData(s, data, true);
        assertSame(data, transaction.getData(s));
        MapValue<?, ?> info = transaction.info(s);
        ArrayValue xid = (ArrayValue) info.get(str("xid"));
        // Because the xid is the id's UTF-8 bytes, getInfo with it finds the very same Info map.
        assertArrayEquals(id.getValue().getBytes(UTF_8), xid.getBytes());
        assertEquals(0L, info.get(str("retryNumber")));
        assertSame(info, transaction.getInfo(s, xid, true));

        // The cause set here is replaced by the rollback's own error, as the handler check below
        // shows.
        transaction.setRollbackOnly(s, BallerinaErrors.createError("marked"), true);
        assertTrue(transaction.getRollbackOnly(s));
        Object[][] handled = new Object[1][];
        // The handler keeps its raw arguments. Slot 0 is the strand, and the Info, the cause and
        // the retry flag sit at slots 1, 3 and 5, each followed by a true flag.
        transaction.onRollback(s, new FPValue(args -> {
            handled[0] = args;
            return null;
        }, null, null, false), true);
        // The rollback's own error is the cause the handlers see.
        ErrorValue cause = BallerinaErrors.createError("rolled back");
        internal.rollbackTransaction(s, block, true, cause, true);
        assertSame(info, handled[0][1]);
        assertSame(cause, handled[0][3]);
        // Slot 5 is the retry flag, which the abort path always passes as false.
        assertEquals(false, handled[0][5]);
        // Rolling back marks the transaction aborted and removes it from both maps and from the
        // active set. The strand leaves it, so info then panics.
        assertEquals(str("aborted"), txn.get(str("state")));
        assertFalse(___init.initiatedTransactions.containsKey(id));
        assertFalse(___init.participatedTransactions.containsKey(participatedId));
        assertNull(transaction.getInfo(s, xid, true));
        assertThrows(ErrorValue.class, () -> transaction.info(s));
    }

    // Each retry counts one more than the attempt it retries and links back to it.
    @Test
    void retryNumberCountsFromThePreviousAttempt() {
        Strand s = ModuleTest.strand();
        BString block = str("retried");
        Object prevAttempt = null;
        // Three attempts on one block, expecting retry numbers 0, 1 and 2, each linked to the Info
        // before it.
        for (long n = 0; n < 3; n++) {
            internal.startTransaction(s, block, true, prevAttempt, true);
            MapValue<?, ?> info = transaction.info(s);
            assertEquals(n, info.get(str("retryNumber")));
            assertSame(prevAttempt, info.get(str("prevAttempt")));
            // Each attempt is rolled back so the next start enters a fresh transaction on the same
            // strand.
            internal.rollbackTransaction(s, block, true, null, true);
            prevAttempt = info;
        }
    }

    // Outside a transaction only getInfo answers (nil for an unknown xid); the rest panic.
    @Test
    void functionsPanicOutsideATransaction() {
        Strand s = ModuleTest.strand();
        // An xid that matches no active transaction gives nil rather than a panic.
        assertNull(transaction.getInfo(s, new ArrayValueImpl("nope".getBytes(UTF_8)), true));
        FPValue handler = new FPValue(args -> null, null, null, false);
        List<Executable> calls = List.of(
                () -> transaction.info(s),
                () -> transaction.getData(s),
                () -> transaction.setData(s, 1L, true),
                () -> transaction.getRollbackOnly(s),
                () -> transaction.setRollbackOnly(s, null, true),
                () -> transaction.onCommit(s, handler, true),
                () -> transaction.onRollback(s, handler, true));
        for (Executable call : calls) {
            assertThrows(ErrorValue.class, call);
        }
    }

    // Removing a transaction that is not there is a returned error, not a panic.
    @Test
    void removingAnUnknownTransactionIsAnError() {
        Strand s = ModuleTest.strand();
        assertInstanceOf(ErrorValue.class, internal.removeInitiatedTransaction(s, str("unknown"), true));
        assertInstanceOf(ErrorValue.class, internal.removeParticipatedTransaction(s, str("unknown:block"), true));
    }

    // Resumed after an extern that panicked, the call rethrows that panic once and does not run the
    // native again (which, on a strand in no transaction, would panic with its own error).
    @Test
    void resumedExternPanicSurfacesOnce() {
        Strand s = ModuleTest.strand();
        ErrorValue panic = BallerinaErrors.createError("extern failed");
        // These two fields make the strand look as if it is resuming after an extern call that
        // panicked with this error.
        s.blockedOnExtern = true;
        s.panic = panic;
        assertSame(panic, assertThrows(ErrorValue.class, () -> transaction.getData(s)));
        // The stored panic is consumed, so the strand is back to a normal state.
        assertFalse(s.blockedOnExtern);
        assertNull(s.panic);
        // This second call runs the native itself, and it panics with a new error because the
        // strand has no transaction.
        assertNotSame(panic, assertThrows(ErrorValue.class, () -> transaction.getData(s)));
    }
}
