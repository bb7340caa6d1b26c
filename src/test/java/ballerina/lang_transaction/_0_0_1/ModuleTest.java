/*
 * Tests the compiled lang.transaction module's setup and its generated records and objects. The
 * init and start phases run once, each on its own scheduler, before any test. The tests then check
 * the module globals, record defaults and literals, name lookups, object initializers and the
 * default retry manager. One test launches the module's main class in a fresh JVM and expects
 * empty stderr and exit code 0. The str, run and strand helpers are also used by TransactionTest.
 */
package ballerina.lang_transaction._0_0_1;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.*;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModuleTest {

    /**
     * Futures of the two phases, kept so the first test can check that neither panicked nor
     * returned a value.
     */
    private static FutureValue init;
    private static FutureValue start;

    // Runs one lifecycle phase the way ___init.main does: a scheduled strand with 100 frame slots.
    static FutureValue run(Function<Object[], Object> phase) {
        Scheduler scheduler = new Scheduler(false);
        FutureValue f = scheduler.scheduleFunction(new Object[1], new FPValue(phase, null, null, false), null,
                BTypes.typeAny, "<init>", null);
        // The frames array is set after scheduling but before start, so the strand already has it
        // when the phase runs.
        f.strand.frames = new Object[100];
        // The returned future is read only after start returns, and the tests expect its panic and
        // result to be set by then.
        scheduler.start();
        return f;
    }

    @BeforeAll
    static void join() {
        // Init is scheduled and run first, then start on a fresh scheduler.
        init = run(___init::$lambda$$moduleInit$);
        start = run(___init::$lambda$$moduleStart$);
    }

    static BString str(String s) {
        return new BmpStringValue(s);
    }

    static ValueCreator creator() {
        return ValueCreator.getValueCreator("ballerina", "lang.transaction", "0.0.1");
    }

    /**
     * A bare strand with no scheduler or parent, for calling generated functions and methods
     * directly; it gets the same 100 frame slots as run.
     */
    static Strand strand() {
        Strand s = new Strand(null, null, null, null, null);
        s.frames = new Object[100];
        return s;
    }

    @Test
    void initAndStartSetUpTheModule() {
        assertNull(init.panic);
        assertNull(init.result);
        assertNull(start.panic);
        assertNull(start.result);
        assertTrue(___init.$moduleStarted);
        // After init, the coordination globals hold their initial values, and both transaction
        // maps start empty.
        assertEquals(str("/balcoordinator/initiator"), ___init.initiatorCoordinatorBasePath);
        assertEquals(str("/{transactionBlockId}/register"), ___init.registrationPathPattern);
        assertEquals(1, ___init.coordinationTypes.size());
        assertEquals(str("2pc"), ___init.coordinationTypes.get(0));
        assertTrue(___init.participatedTransactions.isEmpty());
        assertTrue(___init.initiatedTransactions.isEmpty());
        // endTransaction's annotation: one annotation whose value is a mapping.
        MapValue<?, ?> annotation = (MapValue<?, ?>) ___init.$annotation_data.get(str("endTransaction"));
        assertEquals(1, annotation.size());
        assertInstanceOf(MapValue.class, annotation.values().iterator().next());
    }

    // The real entry point, shutdown hook included: an error anywhere would print and exit 1.
    @Test
    void programRunsAndExitsCleanly() throws Exception {
        // Runs the java binary of the JVM running the tests, with only target/classes on the class
        // path. Stdout is discarded, so only stderr is checked.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", "target/classes", "ballerina.lang_transaction._0_0_1.___init")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Stderr is read to the end before waiting, so the child cannot stall on a full error pipe
        // while the test waits for it.
        String stderr = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals("", stderr);
        assertEquals(0, p.exitValue());
    }

    // By name a record gets its defaults; a literal (typedesc) applies entries over them and keeps
    // extra keys in the map. Declared fields are fixed: no remove, no clear.
    @Test
    void recordsApplyDefaultsAndKeepDeclaredFields() {
        MapValue[] none = new MapValue[0];
        Object[][] records = {
            // name, literal maker, declared fields, their defaults, value for the first field
            {"TransactionContext", new $typedesc$TransactionContext(___init.$type$TransactionContext, none),
                new String[]{"contextVersion", "transactionId", "transactionBlockId", "coordinationType", "registerAtURL"},
                new Object[]{str("1.0"), str(""), str(""), str(""), str("")}, str("2.0")},
            {"LocalProtocol", new $typedesc$LocalProtocol(___init.$type$LocalProtocol, none),
                new String[]{"name"}, new Object[]{str("")}, str("durable")},
            {"RemoteProtocol", new $typedesc$RemoteProtocol(___init.$type$RemoteProtocol, none),
                new String[]{"name", "url"}, new Object[]{str(""), str("")}, str("durable")},
            {"Info", new $typedesc$Info(___init.$type$Info, none),
                new String[]{"retryNumber", "xid", "startTime", "prevAttempt"}, new Object[]{0L, null, 0L, null}, 3L},
        };
        for (Object[] r : records) {
            String name = (String) r[0];
            String[] fields = (String[]) r[2];
            Object[] defaults = (Object[]) r[3];
            MapValue<?, ?> byName = creator().createRecordValue(name);
            // The literal sets only the first declared field and adds an undeclared key, extra,
            // with the value 7.
            MapValue<BString, Object> literal = (MapValue<BString, Object>) ((TypedescValue) r[1]).instantiate(strand(),
                    new MappingInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(str(fields[0]), r[4]),
                        new MappingInitialValueEntry.KeyValueEntry(str("extra"), 7L)});
            for (int i = 0; i < fields.length; i++) {
                assertEquals(defaults[i], byName.get(str(fields[i])), name + "." + fields[i]);
                // For example, for Info the literal holds retryNumber 3, while xid, startTime and
                // prevAttempt keep their defaults of null, 0 and null.
                assertEquals(i == 0 ? r[4] : defaults[i], literal.get(str(fields[i])), name + "." + fields[i]);
            }
            // The size counts every declared field plus the extra key, so it is 5 for Info's four
            // fields.
            assertEquals(fields.length + 1, literal.size(), name);
            assertThrows(UnsupportedOperationException.class, () -> literal.remove(str(fields[0])), name);
            assertThrows(UnsupportedOperationException.class, literal::clear, name);
            // The undeclared key can be removed, and remove returns its value 7, leaving exactly
            // the declared fields.
            assertEquals(7L, literal.remove(str("extra")), name);
            assertEquals(fields.length, literal.size(), name);
        }
    }

    // A name of the other kind is unknown too: records and objects are not interchangeable.
    @Test
    void unknownNamesAreRefused() {
        assertThrows(BLangRuntimeException.class, () -> creator().createRecordValue("DefaultRetryManager"));
        assertThrows(BLangRuntimeException.class, () -> creator().createObjectValue("Info", null, null, null));
    }

    // $init$ sets the field defaults, then init keeps the arguments; with and without a caller strand.
    @Test
    void objectsByNameRunTheirInitializers() {
        // Each constructor argument is followed by a true flag. Here a caller strand is passed;
        // the participant below is built with null in that place.
        ObjectValue txn = creator().createObjectValue("TwoPhaseCommitTransaction", null, strand(), null,
                str("t1"), true, str("b1"), true, str("2pc"), true);
        assertEquals(str("t1"), txn.get(str("transactionId")));
        assertEquals(str("b1"), txn.get(str("transactionBlockId")));
        assertEquals(str("2pc"), txn.get(str("coordinationType")));
        assertEquals(false, txn.get(str("isInitiated")));
        assertTrue(((MapValue<?, ?>) txn.get(str("participants"))).isEmpty());
        assertEquals(0, ((ArrayValue) txn.get(str("coordinatorProtocols"))).size());
        assertEquals(str("active"), txn.get(str("state")));
        assertEquals(false, txn.get(str("possibleMixedOutcome")));
        // createdTime comes from the clock, so only its sign is checked.
        assertTrue((long) txn.get(str("createdTime")) > 0);

        // An empty list, passed in so the participant can be checked to hold this same instance.
        ArrayValue protocols = new ArrayValueImpl(null, -1, new ListInitialValueEntry[0]);
        ObjectValue participant = creator().createObjectValue("LocalParticipant", null, null, null,
                str("p1"), true, txn, true, protocols, true);
        assertEquals(str("p1"), participant.get(str("participantId")));
        assertSame(txn, participant.get(str("participatedTxn")));
        assertSame(protocols, participant.get(str("participantProtocols")));
    }

    // Only an error asks for a retry and uses one up; nil (success) neither retries nor counts.
    @Test
    void defaultRetryManagerRetriesErrorsWhileCountLasts() {
        // A count of 2. The nil call uses nothing, the two errors use both retries, and the third
        // error gets false.
        ObjectValue retries = creator().createObjectValue("DefaultRetryManager", null, null, null, 2L, true);
        Strand s = strand();
        ErrorValue e = BallerinaErrors.createError("failed");
        assertEquals(false, retries.call(s, "shouldRetry", null, true));
        assertEquals(true, retries.call(s, "shouldRetry", e, true));
        assertEquals(true, retries.call(s, "shouldRetry", e, true));
        assertEquals(false, retries.call(s, "shouldRetry", e, true));
    }
}
