/*
 * Registers the runtime types and the by-name value factory for the lang.transaction module, and
 * runs its init, start and stop lifecycle on the Ballerina scheduler. main schedules $moduleInit
 * and then $moduleStart as two separate functions on one Scheduler, and ends the run if either
 * panics. $moduleInit runs the lang.annotations and lang.value initialisers before
 * ballerina_lang_transaction_0_0_1__init_. That function builds the types through $createTypes,
 * registers an ___init instance as the module's ValueCreator, fills the static path strings and
 * processes annotations. Each lifecycle function is resumable: on a yield it pushes a frame of its
 * locals and state onto strand.frames, and on the next call it pops that frame and jumps back to
 * the saved state.
 */
package ballerina.lang_transaction._0_0_1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.scheduling.StrandMetadata;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;

/**
 * An instance is registered through ValueCreator.addValueCreator during module init;
 * createRecordValue and createObjectValue then build this module's values by type name. The
 * module's type objects, path strings and lifecycle flags are static fields shared by every method
 * here.
 */
public class ___init extends ValueCreator {
    /**
     * Holds no state of its own; everything the create methods read lives in static fields.
     */
    public ___init() {

    }

    /**
     * Each $type$ field is null until $createTypeInstances runs, and has no fields or functions
     * until its $populate$type$ method runs; $createTypes does both during module init. Both
     * create methods pass these fields into new values, so they must be called after init.
     */
    public static BType $type$TransactionContext;
    public static BType $type$LocalProtocol;
    public static BType $type$RemoteProtocol;
    public static BType $type$Participant;
    public static BType $type$LocalParticipant;
    public static BType $type$TwoPhaseCommitTransaction;
    public static BType $type$Info;
    public static BType $type$RetriableError;
    public static BType $type$RetryManager;
    public static BType $type$DefaultRetryManager;
    /**
     * Built in state 2 of module init as an empty map of any, then handed to
     * AnnotationUtils.processAnnotations together with each module type.
     */
    public static MapValue $annotation_data;
    /**
     * Each coordinator path is built once during module init by concatenating a base and a suffix.
     * For example "/balcoordinator" + "/initiator" gives "/balcoordinator/initiator", and the 2pc
     * variants append "/initiator/2pc" or "/participant/2pc" to the same base.
     */
    public static BString initiatorCoordinatorBasePath;
    public static BString initiator2pcCoordinatorBasePath;
    public static BString participant2pcCoordinatorBasePath;
    public static BString registrationPath;
    /**
     * Built as "/{transactionBlockId}" + registrationPath, giving
     * "/{transactionBlockId}/register".
     */
    public static BString registrationPathPattern;
    /**
     * Set once during module init to a fixed string literal.
     */
    public static BString localParticipantId;
    public static MapValue participatedTransactions;
    public static ArrayValue coordinationTypes;
    public static MapValue initiatedTransactions;
    public static Object basePath;
    public static Object TRANSACTION_CONTEXT_VERSION;
    public static Object COMMAND_PREPARE;
    public static Object COMMAND_COMMIT;
    public static Object COMMAND_ABORT;
    public static Object PREPARE_RESULT_PREPARED_STR;
    public static Object PREPARE_RESULT_ABORTED_STR;
    public static Object PREPARE_RESULT_COMMITTED_STR;
    public static Object PREPARE_RESULT_READ_ONLY_STR;
    public static Object PREPARE_RESULT_FAILED_STR;
    public static Object NOTIFY_RESULT_NOT_PREPARED_STR;
    public static Object NOTIFY_RESULT_FAILED_EOT_STR;
    public static Object NOTIFY_RESULT_COMMITTED_STR;
    public static Object NOTIFY_RESULT_ABORTED_STR;
    public static Object OUTCOME_COMMITTED;
    public static Object OUTCOME_ABORTED;
    public static Object OUTCOME_MIXED;
    public static Object OUTCOME_HAZARD;
    public static Object TRANSACTION_UNKNOWN;
    public static Object TWO_PHASE_COMMIT;
    public static Object PROTOCOL_COMPLETION;
    public static Object PROTOCOL_VOLATILE;
    public static Object PROTOCOL_DURABLE;
    public static Object TXN_STATE_ACTIVE;
    public static Object TXN_STATE_PREPARED;
    public static Object TXN_STATE_COMMITTED;
    public static Object TXN_STATE_ABORTED;
    public static Object PREPARE_RESULT_PREPARED;
    public static Object PREPARE_RESULT_ABORTED;
    public static Object PREPARE_RESULT_COMMITTED;
    public static Object PREPARE_RESULT_READ_ONLY;
    public static Object NOTIFY_RESULT_COMMITTED;
    public static Object NOTIFY_RESULT_ABORTED;
    public static Object PREPARE_DECISION_COMMIT;
    public static Object PREPARE_DECISION_ABORT;
    /**
     * One lock store, created when the class loads and kept for the life of the class.
     */
    public static final BLockStore LOCK_STORE = new BLockStore();
    /**
     * Metadata that names the module and an entry label. The main entry is passed to every
     * scheduleFunction call in this class. The other two label the strands that the create methods
     * make when they have no caller strand.
     */
    static StrandMetadata $strand_metadata$main$ = new StrandMetadata("ballerina", "lang.transaction", "0.0.1", null, "main");
    static StrandMetadata $strand_metadata$createRecordValue$ = new StrandMetadata("ballerina", "lang.transaction", "0.0.1", null, "createRecordValue");
    static StrandMetadata $strand_metadata$createObjectValue$ = new StrandMetadata("ballerina", "lang.transaction", "0.0.1", null, "createObjectValue");
    public static boolean serviceEPAvailable = false;
    /**
     * $moduleStartAttempted is set as the first step of ballerina_lang_transaction_0_0_1__start_,
     * before the cancel check, and decides whether $moduleStop runs this module's stop.
     * $moduleStarted is set only when start reaches its end, and decides whether a panic during
     * stop is reported.
     */
    public static boolean $moduleStartAttempted = false;
    public static boolean $moduleStarted = false;

    /**
     * Builds an empty record for one of four type names, runs its $init on a new strand that has
     * no scheduler or parent, and returns the record. For example "Info" yields a $value$Info
     * typed by $type$Info. Object type names such as "Participant" are not handled here.
     */
    @Override
    public MapValue<String, Object> createRecordValue(String name) {
        // String switch, so the match is exact and case-sensitive; a null name throws
        // NullPointerException before any case is tested.
        switch (name) {
            case "TransactionContext":
                // The $init call runs synchronously on the new strand and its result is discarded,
                // so the record is returned whatever $init produced.
                $value$TransactionContext $value$TransactionContext = new $value$TransactionContext<>($type$TransactionContext);
                $value$TransactionContext.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $value$TransactionContext);
                return $value$TransactionContext;
            case "LocalProtocol":
                $value$LocalProtocol $value$LocalProtocol = new $value$LocalProtocol<>($type$LocalProtocol);
                $value$LocalProtocol.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $value$LocalProtocol);
                return $value$LocalProtocol;
            case "Info":
                $value$Info $value$Info = new $value$Info<>($type$Info);
                $value$Info.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $value$Info);
                return $value$Info;
            case "RemoteProtocol":
                $value$RemoteProtocol $value$RemoteProtocol = new $value$RemoteProtocol<>($type$RemoteProtocol);
                $value$RemoteProtocol.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $value$RemoteProtocol);
                return $value$RemoteProtocol;
        }
        // Reached for any non-null name outside the four record types.
        throw new BLangRuntimeException("No such field or method: "+name);
    }

    /**
     * Creates one of three objects by name and runs its $init$ through call, with restArgs as the
     * arguments. If $init$ returns an ErrorValue, that error is thrown and the object is never
     * returned. A caller strand is reused when one is given; otherwise a new strand is built on
     * the given scheduler with the given properties. Unknown names throw BLangRuntimeException,
     * and a null name throws NullPointerException from the switch.
     */
    @Override
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand strand, Map<String, Object> properties, Object ... restArgs) {
        switch (name) {
            case "DefaultRetryManager":
                // The cast relies on $createTypeInstances having stored a BObjectType here; before
                // module init the field is null and the object is created with a null type.
                $value$DefaultRetryManager $value$DefaultRetryManager = new $value$DefaultRetryManager((BObjectType) $type$DefaultRetryManager);
                Strand $callCtx$;
                // A new strand is made only when the caller gave none; its parent argument is that
                // null strand, so it starts without a parent.
                if (strand == null) {
                    $callCtx$ = new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, properties);
                } else {
                    $callCtx$ = strand;
                }
                // restArgs should carry the $init$ parameters declared in
                // $populate$type$DefaultRetryManager, which is a single int.
                Object $returnValue$ = $value$DefaultRetryManager.call($callCtx$, "$init$", restArgs);
                // An init failure comes back as a returned value, not as an exception, so it is
                // converted into a thrown ErrorValue here and the partly built object is dropped.
                if ($returnValue$ instanceof ErrorValue) {
                    throw (ErrorValue) $returnValue$;
                }
                return $value$DefaultRetryManager;
            case "TwoPhaseCommitTransaction":
                // $init$ for this type is declared with three string parameters, which restArgs
                // must supply.
                $value$TwoPhaseCommitTransaction $value$TwoPhaseCommitTransaction = new $value$TwoPhaseCommitTransaction((BObjectType) $type$TwoPhaseCommitTransaction);
                Strand $callCtx$_1;
                if (strand == null) {
                    $callCtx$_1 = new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, properties);
                } else {
                    $callCtx$_1 = strand;
                }
                // Same error handling as the DefaultRetryManager case: an ErrorValue result is
                // thrown instead of returning the object.
                Object $returnValue$_2 = $value$TwoPhaseCommitTransaction.call($callCtx$_1, "$init$", restArgs);
                if ($returnValue$_2 instanceof ErrorValue) {
                    throw (ErrorValue) $returnValue$_2;
                }
                return $value$TwoPhaseCommitTransaction;
            case "LocalParticipant":
                // $init$ for this type takes a string, a TwoPhaseCommitTransaction and a
                // LocalProtocol array, in that order.
                $value$LocalParticipant $value$LocalParticipant = new $value$LocalParticipant((BObjectType) $type$LocalParticipant);
                Strand $callCtx$_3;
                if (strand == null) {
                    $callCtx$_3 = new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, properties);
                } else {
                    $callCtx$_3 = strand;
                }
                Object $returnValue$_4 = $value$LocalParticipant.call($callCtx$_3, "$init$", restArgs);
                if ($returnValue$_4 instanceof ErrorValue) {
                    throw (ErrorValue) $returnValue$_4;
                }
                return $value$LocalParticipant;
        }
        // Reached for any non-null name other than the three object types, including Participant
        // and RetryManager, which declare no $init$.
        throw new BLangRuntimeException("No such field or method: "+name);
    }

    /**
     * Entry point when the module runs alone. It checks Java compatibility, loads configuration
     * from args, starts listeners and adds a shutdown hook, then runs init and start as two
     * scheduled functions in sequence. A panic in init sends the panic to
     * handleRuntimeErrorsAndExit and returns without scheduling start. Any Throwable that escapes,
     * including one from the startup checks, goes to the same handler.
     */
    public static void main(String[] args) {
		try {            
            CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
            LaunchUtils.initConfigurations(args);
            LaunchUtils.startListeners(false);
            // Added before any module function is scheduled, so the hook is already in place when
            // init or start runs.
            Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
            Scheduler scheduler = new Scheduler(false);
            // Slot 0 of the one-element array is read as the Strand by $lambda$$moduleInit$, so
            // that slot is where the running strand is expected to be placed. The future's type is
            // any and its label is "<init>".
            FutureValue $moduleInitFuture = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$$moduleInit$, null, null, false), null, BTypes.typeAny, "<init>", $strand_metadata$main$);
            // Room for 100 saved frames. Every function that yields pushes one frame at
            // strand.resumeIndex, so a chain of nested yielding calls must stay within that depth.
            $moduleInitFuture.strand.frames = new Object[100];
            // The future's panic and result are read straight after start(), so init is expected
            // to have finished by the time start() returns.
            $moduleInitFuture.strand.scheduler.start();
            if ($moduleInitFuture.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit($moduleInitFuture.panic);
                return;
            }
            // A completed init, including one that returned an error value without panicking, has
            // its result passed to handleRuntimeReturnValues before start is scheduled.
            RuntimeUtils.handleRuntimeReturnValues($moduleInitFuture.result);
            // start runs on the same Scheduler but gets its own future, strand and frame array.
            FutureValue $moduleStartFuture = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$$moduleStart$, null, null, false), null, BTypes.typeAny, "start", $strand_metadata$main$);
            $moduleStartFuture.strand.frames = new Object[100];
            $moduleStartFuture.strand.scheduler.start();
            if ($moduleStartFuture.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit($moduleStartFuture.panic);
                return;
            }
            RuntimeUtils.handleRuntimeReturnValues($moduleStartFuture.result);
            // After a start with no panic, listeners are stopped and the JVM exits with status 0;
            // Runtime.exit runs the shutdown hook added above.
            LaunchUtils.stopListeners(false);
            Runtime.getRuntime().exit(0);
        } catch (Throwable e) {
            RuntimeUtils.handleRuntimeErrorsAndExit(e);
        }
    }

    /**
     * Adapters that give each lifecycle function the Object[] signature FPValue takes. Each one
     * casts args[0] to the strand and forwards the call.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Stop adapters used by $moduleStop, one each for this module, lang.annotations and
     * lang.value.
     */
    public static Object $lambda$ballerina_lang_transaction_0_0_1__stop_(Object[] args) {
        return ballerina_lang_transaction_0_0_1__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_annotations_1_0_0__stop_(Object[] args) {
        return ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_value_1_0_0__stop_(Object[] args) {
        return ballerina.lang_value._1_0_0.___init.ballerina_lang_value_1_0_0__stop_((Strand) args[0]);
    }

    /**
     * Creates empty type shells only, so that the populate methods can refer to any type before it
     * has members. This is what lets Info.prevAttempt refer to Info and LocalParticipant refer to
     * TwoPhaseCommitTransaction. It must run before any $populate$type$ method, because those cast
     * these fields and fill them in.
     */
    public static void $createTypeInstances() {
        $type$TransactionContext = new BRecordType("TransactionContext", new BPackage("ballerina", "lang.transaction", "0.0.1"), 1, false, 6);
        $type$LocalProtocol = new BRecordType("LocalProtocol", new BPackage("ballerina", "lang.transaction", "0.0.1"), 0, false, 6);
        $type$RemoteProtocol = new BRecordType("RemoteProtocol", new BPackage("ballerina", "lang.transaction", "0.0.1"), 0, false, 6);
        $type$Participant = new BObjectType("Participant", new BPackage("ballerina", "lang.transaction", "0.0.1"), 4097);
        $type$LocalParticipant = new BObjectType("LocalParticipant", new BPackage("ballerina", "lang.transaction", "0.0.1"), 1);
        $type$TwoPhaseCommitTransaction = new BObjectType("TwoPhaseCommitTransaction", new BPackage("ballerina", "lang.transaction", "0.0.1"), 0);
        $type$Info = new BRecordType("Info", new BPackage("ballerina", "lang.transaction", "0.0.1"), 1, true, 6);
        $type$RetriableError = new BErrorType("error", new BPackage("ballerina", "lang.annotations", "1.0.0"));
        $type$RetryManager = new BObjectType("RetryManager", new BPackage("ballerina", "lang.transaction", "0.0.1"), 4097);
        $type$DefaultRetryManager = new BObjectType("DefaultRetryManager", new BPackage("ballerina", "lang.transaction", "0.0.1"), 1);
    }

    /**
     * Five string fields in declaration order, which LinkedHashMap keeps, plus an anydata rest
     * type, so the record accepts extra keys with anydata values.
     */
    public static void $populate$type$TransactionContext() {        BRecordType bRecordType = ((BRecordType)$type$TransactionContext);
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<>();
        fields.put("contextVersion", new BField(BTypes.typeString, "contextVersion", 1));
        fields.put("transactionId", new BField(BTypes.typeString, "transactionId", 1));
        fields.put("transactionBlockId", new BField(BTypes.typeString, "transactionBlockId", 1));
        fields.put("coordinationType", new BField(BTypes.typeString, "coordinationType", 1));
        fields.put("registerAtURL", new BField(BTypes.typeString, "registerAtURL", 1));
        bRecordType.setFields(fields);
        bRecordType.restFieldType = BTypes.typeAnydata;
    }

    /**
     * One string field, name, with an anydata rest type.
     */
    public static void $populate$type$LocalProtocol() {        BRecordType bRecordType = ((BRecordType)$type$LocalProtocol);
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<>();
        fields.put("name", new BField(BTypes.typeString, "name", 1));
        bRecordType.setFields(fields);
        bRecordType.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Two string fields, name and url, with an anydata rest type.
     */
    public static void $populate$type$RemoteProtocol() {        BRecordType bRecordType = ((BRecordType)$type$RemoteProtocol);
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<>();
        fields.put("name", new BField(BTypes.typeString, "name", 1));
        fields.put("url", new BField(BTypes.typeString, "url", 1));
        bRecordType.setFields(fields);
        bRecordType.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Declares participantId and the functions prepare and notify, but no initializer, which is
     * why createObjectValue has no case for it. prepare takes a string and returns a two-member
     * tuple: a status, then a Participant.
     */
    public static void $populate$type$Participant() {        BObjectType bObjectType = ((BObjectType)$type$Participant);
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<>();
        fields.put("participantId", new BField(BTypes.typeString, "participantId", 0));
        bObjectType.setFields(fields);
        AttachedFunction[] functions = new AttachedFunction[2];
        List<BType> prepareReturnMembers = new ArrayList<>();
        // First tuple member: one of the singleton strings "prepared", "aborted", "committed" or
        // "read-only", or an error, or nil.
        prepareReturnMembers.add(new BUnionType(new BType[]{
                new BFiniteType("$anonType$27", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("prepared"));
                    }
                }, 6),
                new BFiniteType("$anonType$28", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6),
                new BFiniteType("$anonType$29", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$30", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("read-only"));
                    }
                }, 6),
                BTypes.typeError,
                BTypes.typeNull
        }, 5, true));
        // The second tuple member is this same Participant type, so the shell made by
        // $createTypeInstances must already exist.
        prepareReturnMembers.add($type$Participant);
        BType bType$prepare = new BFunctionType(new BType[]{BTypes.typeString}, null, new BTupleType(prepareReturnMembers, null, 0, false));
        functions[0] = new AttachedFunction("prepare", bObjectType, bType$prepare, 8388744);

        // notify takes a string and a string-or-nil, and returns "committed", "aborted", an error
        // or nil.
        BType bType$notify = new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{
                BTypes.typeString,
                BTypes.typeNull
        }, 7, true)}, null, new BUnionType(new BType[]{
                new BFiniteType("$anonType$31", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$32", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6),
                BTypes.typeError,
                BTypes.typeNull
        }, 5, true));
        functions[1] = new AttachedFunction("notify", bObjectType, bType$notify, 8388744);

        bObjectType.setAttachedFunctions(functions);
    }

    /**
     * Has the same prepare and notify shapes as Participant, plus prepareMe and notifyMe, whose
     * return unions leave out nil. Both initializer entries take (string,
     * TwoPhaseCommitTransaction, LocalProtocol[]), which matches the restArgs that
     * createObjectValue forwards for "LocalParticipant".
     */
    public static void $populate$type$LocalParticipant() {        BObjectType bObjectType = ((BObjectType)$type$LocalParticipant);
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<>();
        fields.put("participantId", new BField(BTypes.typeString, "participantId", 0));
        // Refers to the TwoPhaseCommitTransaction type, which $createTypes fills in only after
        // this method returns.
        fields.put("participatedTxn", new BField($type$TwoPhaseCommitTransaction, "participatedTxn", 1024));
        fields.put("participantProtocols", new BField(new BArrayType($type$LocalProtocol, -1, false), "participantProtocols", 1024));
        bObjectType.setFields(fields);
        BType bType$$init$ = new BFunctionType(new BType[]{BTypes.typeString,$type$TwoPhaseCommitTransaction,new BArrayType($type$LocalProtocol, -1, false)}, 
            null, BTypes.typeNull);
        AttachedFunction attachedFunction$$init$ = new AttachedFunction("$init$", bObjectType, bType$$init$, 9);
        bObjectType.setGeneratedInitializer(attachedFunction$$init$);
        BType bType$init = new BFunctionType(new BType[]{BTypes.typeString,$type$TwoPhaseCommitTransaction,new BArrayType($type$LocalProtocol, -1, false)}, 
            null, BTypes.typeNull);
        AttachedFunction attachedFunction$init = new AttachedFunction("init", bObjectType, bType$init, 8388616);
        bObjectType.setInitializer(attachedFunction$init);

        AttachedFunction[] functions = new AttachedFunction[4];
        List<BType> prepareReturnMembers = new ArrayList<>();
        prepareReturnMembers.add(new BUnionType(new BType[]{
                new BFiniteType("$anonType$27", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("prepared"));
                    }
                }, 6),
                new BFiniteType("$anonType$28", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6),
                new BFiniteType("$anonType$29", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$30", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("read-only"));
                    }
                }, 6),
                BTypes.typeError,
                BTypes.typeNull
        }, 5, true));
        prepareReturnMembers.add($type$Participant);
        BType bType$prepare = new BFunctionType(new BType[]{BTypes.typeString}, null, new BTupleType(prepareReturnMembers, null, 0, false));
        functions[0] = new AttachedFunction("prepare", bObjectType, bType$prepare, 8388616);

        // prepareMe takes two strings and returns one of the four prepare statuses or an error,
        // never nil.
        BType bType$prepareMe = new BFunctionType(new BType[]{BTypes.typeString,BTypes.typeString}, null, new BUnionType(new BType[]{
                new BFiniteType("$anonType$27", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("prepared"));
                    }
                }, 6),
                new BFiniteType("$anonType$28", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6),
                new BFiniteType("$anonType$29", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$30", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("read-only"));
                    }
                }, 6),
                BTypes.typeError
        }, 4, true));
        functions[1] = new AttachedFunction("prepareMe", bObjectType, bType$prepareMe, 8388616);

        BType bType$notify = new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{
                BTypes.typeString,
                BTypes.typeNull
        }, 7, true)}, null, new BUnionType(new BType[]{
                new BFiniteType("$anonType$31", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$32", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6),
                BTypes.typeError,
                BTypes.typeNull
        }, 5, true));
        functions[2] = new AttachedFunction("notify", bObjectType, bType$notify, 8388616);

        // notifyMe takes two strings and returns "committed", "aborted" or an error, never nil.
        BType bType$notifyMe = new BFunctionType(new BType[]{BTypes.typeString,BTypes.typeString}, null, new BUnionType(new BType[]{
                new BFiniteType("$anonType$31", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$32", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6),
                BTypes.typeError
        }, 4, true));
        functions[3] = new AttachedFunction("notifyMe", bObjectType, bType$notifyMe, 8388616);

        bObjectType.setAttachedFunctions(functions);
    }

    /**
     * Holds the transaction's ids, its coordination type, an initiated flag, a map of Participant
     * values, a coordinatorProtocols array of LocalProtocol, RemoteProtocol or nil, a creation
     * time as int, a state and a possibleMixedOutcome flag. Both initializer entries take three
     * strings, which matches the restArgs expected by createObjectValue.
     */
    public static void $populate$type$TwoPhaseCommitTransaction() {        BObjectType bObjectType = ((BObjectType)$type$TwoPhaseCommitTransaction);
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<>();
        fields.put("transactionId", new BField(BTypes.typeString, "transactionId", 0));
        fields.put("transactionBlockId", new BField(BTypes.typeString, "transactionBlockId", 0));
        fields.put("coordinationType", new BField(BTypes.typeString, "coordinationType", 0));
        fields.put("isInitiated", new BField(BTypes.typeBoolean, "isInitiated", 0));
        fields.put("participants", new BField(new BMapType($type$Participant, false), "participants", 0));
        fields.put("coordinatorProtocols", new BField(new BArrayType(new BUnionType(new BType[]{
                $type$LocalProtocol,
                $type$RemoteProtocol,
                BTypes.typeNull
        }, 7, false), -1, false), "coordinatorProtocols", 0));
        fields.put("createdTime", new BField(BTypes.typeInt, "createdTime", 0));
        // The state is one of the singleton strings "active", "prepared", "committed" or
        // "aborted".
        fields.put("state", new BField(new BUnionType(new BType[]{
                new BFiniteType("$anonType$23", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("active"));
                    }
                }, 6),
                new BFiniteType("$anonType$24", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("prepared"));
                    }
                }, 6),
                new BFiniteType("$anonType$25", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$26", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6)
        }, 6, true), "state", 0));
        fields.put("possibleMixedOutcome", new BField(BTypes.typeBoolean, "possibleMixedOutcome", 1024));
        bObjectType.setFields(fields);
        BType bType$$init$ = new BFunctionType(new BType[]{BTypes.typeString,BTypes.typeString,BTypes.typeString}, 
            null, BTypes.typeNull);
        AttachedFunction attachedFunction$$init$ = new AttachedFunction("$init$", bObjectType, bType$$init$, 9);
        bObjectType.setGeneratedInitializer(attachedFunction$$init$);
        BType bType$init = new BFunctionType(new BType[]{BTypes.typeString,BTypes.typeString,BTypes.typeString}, 
            null, BTypes.typeNull);
        AttachedFunction attachedFunction$init = new AttachedFunction("init", bObjectType, bType$init, 8388616);
        bObjectType.setInitializer(attachedFunction$init);

        // Seven functions. twoPhaseCommit and both abort functions return a string or an error.
        // markForAbortion returns an error or nil. prepareParticipants returns "commit" or
        // "abort". notifyParticipants returns "committed", "aborted" or an error.
        // removeParticipant takes two strings and returns nil.
        AttachedFunction[] functions = new AttachedFunction[7];
        BType bType$twoPhaseCommit = new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{
                BTypes.typeString,
                BTypes.typeError
        }, 4, true));
        functions[0] = new AttachedFunction("twoPhaseCommit", bObjectType, bType$twoPhaseCommit, 8388616);

        BType bType$markForAbortion = new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{
                BTypes.typeError,
                BTypes.typeNull
        }, 5, true));
        functions[1] = new AttachedFunction("markForAbortion", bObjectType, bType$markForAbortion, 8388616);

        BType bType$prepareParticipants = new BFunctionType(new BType[]{BTypes.typeString}, null, new BUnionType(new BType[]{
                new BFiniteType("$anonType$33", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("commit"));
                    }
                }, 6),
                new BFiniteType("$anonType$34", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("abort"));
                    }
                }, 6)
        }, 6, true));
        functions[2] = new AttachedFunction("prepareParticipants", bObjectType, bType$prepareParticipants, 8388616);

        BType bType$notifyParticipants = new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{
                BTypes.typeString,
                BTypes.typeNull
        }, 7, true)}, null, new BUnionType(new BType[]{
                new BFiniteType("$anonType$31", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$32", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6),
                BTypes.typeError
        }, 4, true));
        functions[3] = new AttachedFunction("notifyParticipants", bObjectType, bType$notifyParticipants, 8388616);

        BType bType$abortInitiatorTransaction = new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{
                BTypes.typeString,
                BTypes.typeError
        }, 4, true));
        functions[4] = new AttachedFunction("abortInitiatorTransaction", bObjectType, bType$abortInitiatorTransaction, 8388616);

        BType bType$abortLocalParticipantTransaction = new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{
                BTypes.typeString,
                BTypes.typeError
        }, 4, true));
        functions[5] = new AttachedFunction("abortLocalParticipantTransaction", bObjectType, bType$abortLocalParticipantTransaction, 8388616);

        BType bType$removeParticipant = new BFunctionType(new BType[]{BTypes.typeString,BTypes.typeString}, null, BTypes.typeNull);
        functions[6] = new AttachedFunction("removeParticipant", bObjectType, bType$removeParticipant, 8388616);

        bObjectType.setAttachedFunctions(functions);
    }

    /**
     * restFieldType is null here, unlike the three records above, so Info declares no rest type
     * for extra fields. prevAttempt is Info or nil, a self-reference that works because the Info
     * shell already exists.
     */
    public static void $populate$type$Info() {        BRecordType bRecordType = ((BRecordType)$type$Info);
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<>();
        fields.put("xid", new BField(new BArrayType(BTypes.typeByte, -1, false), "xid", 257));
        fields.put("retryNumber", new BField(BTypes.typeInt, "retryNumber", 257));
        fields.put("startTime", new BField(BTypes.typeInt, "startTime", 257));
        fields.put("prevAttempt", new BField(new BUnionType(new BType[]{
                $type$Info,
                BTypes.typeNull
        }, 7, false), "prevAttempt", 257));
        bRecordType.setFields(fields);
        bRecordType.restFieldType = null;
    }

    /**
     * Error detail is a map whose values are anydata or readonly.
     */
    public static void $populate$type$RetriableError() {        BErrorType bErrorType = ((BErrorType)$type$RetriableError);
        bErrorType.setDetailType(new BMapType(new BUnionType(new BType[]{
                BTypes.typeAnydata,
                BTypes.typeReadonly
        }, 1, false), false));
    }

    /**
     * No fields and one function, shouldRetry, which takes an error or nil and returns a boolean.
     */
    public static void $populate$type$RetryManager() {        BObjectType bObjectType = ((BObjectType)$type$RetryManager);
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<>();
        bObjectType.setFields(fields);
        AttachedFunction[] functions = new AttachedFunction[1];
        BType bType$shouldRetry = new BFunctionType(new BType[]{new BUnionType(new BType[]{
                BTypes.typeError,
                BTypes.typeNull
        }, 5, true)}, null, BTypes.typeBoolean);
        functions[0] = new AttachedFunction("shouldRetry", bObjectType, bType$shouldRetry, 8388745);

        bObjectType.setAttachedFunctions(functions);
    }

    /**
     * One int field, count, and an initializer that takes one int, which matches the restArgs
     * expected by createObjectValue.
     */
    public static void $populate$type$DefaultRetryManager() {        BObjectType bObjectType = ((BObjectType)$type$DefaultRetryManager);
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<>();
        fields.put("count", new BField(BTypes.typeInt, "count", 1024));
        bObjectType.setFields(fields);
        BType bType$$init$ = new BFunctionType(new BType[]{BTypes.typeInt}, 
            null, BTypes.typeNull);
        AttachedFunction attachedFunction$$init$ = new AttachedFunction("$init$", bObjectType, bType$$init$, 9);
        bObjectType.setGeneratedInitializer(attachedFunction$$init$);
        BType bType$init = new BFunctionType(new BType[]{BTypes.typeInt}, 
            null, BTypes.typeNull);
        AttachedFunction attachedFunction$init = new AttachedFunction("init", bObjectType, bType$init, 8388617);
        bObjectType.setInitializer(attachedFunction$init);

        AttachedFunction[] functions = new AttachedFunction[1];
        BType bType$shouldRetry = new BFunctionType(new BType[]{new BUnionType(new BType[]{
                BTypes.typeError,
                BTypes.typeNull
        }, 5, true)}, null, BTypes.typeBoolean);
        functions[0] = new AttachedFunction("shouldRetry", bObjectType, bType$shouldRetry, 8388617);

        bObjectType.setAttachedFunctions(functions);
    }

    /**
     * Every shell is created before any is populated, so cross references resolve whatever the
     * populate order is. Calling this again replaces every $type$ field with new objects, so types
     * handed out earlier would no longer be the same objects as the fields.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$TransactionContext();
        $populate$type$LocalProtocol();
        $populate$type$RemoteProtocol();
        $populate$type$Participant();
        $populate$type$LocalParticipant();
        $populate$type$TwoPhaseCommitTransaction();
        $populate$type$Info();
        $populate$type$RetriableError();
        $populate$type$RetryManager();
        $populate$type$DefaultRetryManager();
    }

    /**
     * Called from state 1 of ballerina_lang_transaction_0_0_1__init_. It builds the types first
     * because the registered ___init reads the $type$ fields whenever it creates a value. It then
     * registers under "ballerina", "lang.transaction", "0.0.1" and returns null.
     */
    public static Object $currentModuleInit(Strand __strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "lang.transaction", "0.0.1", new ___init());
        return null;
    }

    /**
     * Runs the stop of this module, then lang.value, then lang.annotations, the reverse of the
     * init order in $moduleInit. Each module is stopped only if its start was attempted, and each
     * stop runs to completion on a new Scheduler separate from the one main used. A panic from a
     * stop is passed to handleRuntimeErrors only when that module's start also completed.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        if ($moduleStartAttempted) {
            FutureValue $moduleStopFuture = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_transaction_0_0_1__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            $moduleStopFuture.strand.frames = new Object[100];
            $moduleStopFuture.strand.scheduler.start();
            // A panic is not reported when start was attempted but never finished.
            if ($moduleStopFuture.panic != null && $moduleStarted) {
                RuntimeUtils.handleRuntimeErrors($moduleStopFuture.panic);
            }
        }
        if (ballerina.lang_value._1_0_0.___init.$moduleStartAttempted) {
            FutureValue $moduleStopFuture = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_value_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            $moduleStopFuture.strand.frames = new Object[100];
            $moduleStopFuture.strand.scheduler.start();
            if ($moduleStopFuture.panic != null && ballerina.lang_value._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors($moduleStopFuture.panic);
            }
        }
        if (ballerina.lang_annotations._1_0_0.___init.$moduleStartAttempted) {
            FutureValue $moduleStopFuture = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_annotations_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            $moduleStopFuture.strand.frames = new Object[100];
            $moduleStopFuture.strand.scheduler.start();
            if ($moduleStopFuture.panic != null && ballerina.lang_annotations._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors($moduleStopFuture.panic);
            }
        }
    }

    /**
     * Module initialiser written as a resumable state machine. State 1 builds types and registers
     * the value creator. The code reached by falling through fills $annotation_data and the path
     * strings. State 3 calls lang$$$transaction.ballerina_lang_transaction_0_0_1__init_0, and the
     * following cases classify its result. A yield in either call breaks out of the labelled block
     * and saves a frame. Otherwise control reaches annotation processing and returns nil or the
     * error that the inner init returned.
     */
    public static Object ballerina_lang_transaction_0_0_1__init_(Strand __strand) {
    // Checked on first entry and on every resume, so a cancelled strand throws before any state
    // runs.
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
    // Locals are declared outside the switch so they survive fall-through between cases and can be
    // copied into a frame on yield.
    TypedescValue annotationDataType = null;
    BString initiatorBase = null;
    BString initiatorSuffix = null;
    BString initiator2pcBase = null;
    BString initiator2pcSuffix = null;
    BString participant2pcBase = null;
    BString participant2pcSuffix = null;
    BString blockIdPattern = null;
    Object frameLocal17 = null;
    Object initResult = null;
    Object frameLocal21 = null;
    boolean isNil = false;
    Object frameLocal23 = null;
    boolean isError = false;
    ErrorValue frameError28 = null;
    Object $returnValue$ = null;
    // Only 1 and 3 are ever assigned to state, the two points before a call that may yield, so a
    // saved frame always resumes at one of those cases.
    int state = 0;
    // Resume from the frame saved when the strand last yielded.
    if (__strand.resumeIndex > 0) {
        // Pops with a pre-decrement that matches the post-increment push at the end, so frames
        // behave as a stack shared with the callers' frames.
        ballerina_lang_transaction_0_0_1__init_Frame state$frame = ((ballerina_lang_transaction_0_0_1__init_Frame)__strand.frames[--__strand.resumeIndex]);
        $returnValue$ = state$frame._0;
        annotationDataType = state$frame._1;
        initiatorBase = state$frame._3;
        initiatorSuffix = state$frame._4;
        initiator2pcBase = state$frame._6;
        initiator2pcSuffix = state$frame._7;
        participant2pcBase = state$frame._9;
        participant2pcSuffix = state$frame._10;
        blockIdPattern = state$frame._13;
        frameLocal17 = state$frame._17;
        initResult = state$frame._18;
        frameLocal21 = state$frame._21;
        isNil = state$frame._22;
        frameLocal23 = state$frame._23;
        isError = state$frame._26;
        frameError28 = state$frame._28;
        state = state$frame.state;
    }
    breakOut:
    {
        switch (state) {
            case 0:
            case 1:
                // Stored before the call, so a yield inside it resumes at case 1 and calls
                // $currentModuleInit again.
                state = 1;
                $currentModuleInit(__strand);
                if (__strand.isYielded()) {
                    break breakOut;
                }
            // Reached only by falling through from case 1, because state is never set to 2; the
            // path strings are therefore built straight after the types.
            case 2:
                // An empty map of any, instantiated on this strand; every processAnnotations call
                // below reads it.
                annotationDataType = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                $annotation_data = (MapValue)annotationDataType.instantiate(__strand, new MappingInitialValueEntry[0]);
                initiatorBase = (new BmpStringValue("/balcoordinator"));
                initiatorSuffix = (new BmpStringValue("/initiator"));
                initiatorCoordinatorBasePath = initiatorBase.concat(initiatorSuffix);
                initiator2pcBase = (new BmpStringValue("/balcoordinator"));
                initiator2pcSuffix = (new BmpStringValue("/initiator/2pc"));
                initiator2pcCoordinatorBasePath = initiator2pcBase.concat(initiator2pcSuffix);
                participant2pcBase = (new BmpStringValue("/balcoordinator"));
                participant2pcSuffix = (new BmpStringValue("/participant/2pc"));
                participant2pcCoordinatorBasePath = participant2pcBase.concat(participant2pcSuffix);
                registrationPath = (new BmpStringValue("/register"));
                blockIdPattern = (new BmpStringValue("/{transactionBlockId}"));
                registrationPathPattern = blockIdPattern.concat(registrationPath);
                localParticipantId = (new BmpStringValue("85674653634523"));
            case 3:
                // Stored before the call, so a resume re-enters the inner init here with the same
                // strand instead of rebuilding the paths.
                state = 3;
                initResult = lang$$$transaction.ballerina_lang_transaction_0_0_1__init_0(__strand);
                if (__strand.isYielded()) {
                    break breakOut;
                }
                // A nil result counts as success and leads to a null return.
                isNil = TypeChecker.isEqual(initResult, null);
            case 4:
                if (isNil) {
                    $returnValue$ = null;
                    break;
                }
                // A non-nil result that is not an error also leads to a null return; only an error
                // is passed back.
                isError = TypeChecker.checkIsType(initResult, BTypes.typeError);
            // Reached only by falling through from case 4, because no assignment stores 4 or 6 in
            // state.
            case 6:
                if (isError) {
                    $returnValue$ = initResult;
                    break;
                }
                $returnValue$ = null;
                break;
            case 5:
                $returnValue$ = null;
                break;
            case 7:
                break;
            case 8:
                $returnValue$ = null;
                break;
            case 9:
                $returnValue$ = null;
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            default:
                break breakOut;
        }
        // Reached by every path that does not yield, including the one that returns an error, so
        // annotations are processed even when the inner init failed. Each call pairs the
        // annotation map with one module type, and the unions built below are new objects with the
        // same members as those in the populate methods.
        AnnotationUtils.processAnnotations($annotation_data, $type$TransactionContext);
        AnnotationUtils.processAnnotations($annotation_data, $type$LocalProtocol);
        AnnotationUtils.processAnnotations($annotation_data, $type$RemoteProtocol);
        AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                new BFiniteType("$anonType$23", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("active"));
                    }
                }, 6),
                new BFiniteType("$anonType$24", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("prepared"));
                    }
                }, 6),
                new BFiniteType("$anonType$25", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$26", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6)
        }, 6, true));
        AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                new BFiniteType("$anonType$27", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("prepared"));
                    }
                }, 6),
                new BFiniteType("$anonType$28", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6),
                new BFiniteType("$anonType$29", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$30", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("read-only"));
                    }
                }, 6)
        }, 6, true));
        AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                new BFiniteType("$anonType$31", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("committed"));
                    }
                }, 6),
                new BFiniteType("$anonType$32", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("aborted"));
                    }
                }, 6)
        }, 6, true));
        AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                new BFiniteType("$anonType$33", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("commit"));
                    }
                }, 6),
                new BFiniteType("$anonType$34", new LinkedHashSet<Object>() {
                    {
                        add(new BmpStringValue("abort"));
                    }
                }, 6)
        }, 6, true));
        AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                $type$LocalProtocol,
                $type$RemoteProtocol
        }, 6, false));
        AnnotationUtils.processAnnotations($annotation_data, $type$Participant);
        AnnotationUtils.processAnnotations($annotation_data, $type$LocalParticipant);
        AnnotationUtils.processAnnotations($annotation_data, $type$TwoPhaseCommitTransaction);
        AnnotationUtils.processAnnotations($annotation_data, $type$Info);
        AnnotationUtils.processAnnotations($annotation_data, BTypes.typeError);
        AnnotationUtils.processAnnotations($annotation_data, $type$RetryManager);
        AnnotationUtils.processAnnotations($annotation_data, $type$DefaultRetryManager);
        // Annotations are also processed for two function types: (Info) returning nil, and (Info,
        // error-or-nil, boolean) returning nil.
        AnnotationUtils.processAnnotations($annotation_data, new BFunctionType(new BType[]{$type$Info}, null, BTypes.typeNull));
        AnnotationUtils.processAnnotations($annotation_data, new BFunctionType(new BType[]{$type$Info, new BUnionType(new BType[]{
                BTypes.typeError,
                BTypes.typeNull
        }, 5, true), BTypes.typeBoolean}, null, BTypes.typeNull));
        // Returns null, or the inner init's error as a value rather than a thrown exception.
        return $returnValue$;
    }
    // The strand yielded: save the locals so the call can resume later.
    ballerina_lang_transaction_0_0_1__init_Frame state$frame = new ballerina_lang_transaction_0_0_1__init_Frame();
    state$frame._0 = $returnValue$;
    state$frame._1 = annotationDataType;
    state$frame._3 = initiatorBase;
    state$frame._4 = initiatorSuffix;
    state$frame._6 = initiator2pcBase;
    state$frame._7 = initiator2pcSuffix;
    state$frame._9 = participant2pcBase;
    state$frame._10 = participant2pcSuffix;
    state$frame._13 = blockIdPattern;
    state$frame._17 = frameLocal17;
    state$frame._18 = initResult;
    state$frame._21 = frameLocal21;
    state$frame._22 = isNil;
    state$frame._23 = frameLocal23;
    state$frame._26 = isError;
    state$frame._28 = frameError28;
    state$frame.state = state;
    // Pushed after any frames the callees pushed, so on resume this frame is on top and is popped
    // first.
    __strand.frames[__strand.resumeIndex++] = state$frame;
    // While the strand is yielded this value means nothing; the caller checks isYielded before
    // using it.
    return $returnValue$;
}

    /**
     * Sets the attempted flag before the cancel check, so even a cancelled strand counts as
     * attempted for $moduleStop. State 0 clears the return value and falls into case 1, which
     * breaks, sets $moduleStarted and returns nil. Any other saved state pushes its frame back
     * unchanged and returns, leaving $moduleStarted false.
     */
    public static Object ballerina_lang_transaction_0_0_1__start_(Strand __strand) {
    $moduleStartAttempted = true;
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
    Object $returnValue$ = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        ballerina_lang_transaction_0_0_1__start_Frame state$frame = ((ballerina_lang_transaction_0_0_1__start_Frame)__strand.frames[--__strand.resumeIndex]);
        $returnValue$ = state$frame._0;
        state = state$frame.state;
    }
    switch (state) {
        case 0:
            $returnValue$ = null;
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        default:
            ballerina_lang_transaction_0_0_1__start_Frame state$frame = new ballerina_lang_transaction_0_0_1__start_Frame();
            state$frame._0 = $returnValue$;
            state$frame.state = state;
            __strand.frames[__strand.resumeIndex++] = state$frame;
            return $returnValue$;
    }
    $moduleStarted = true;
    return $returnValue$;
}

    /**
     * Same shape as start but without flags: state 0 clears the return value and returns nil, and
     * any unmatched state is pushed back as a frame.
     */
    public static Object ballerina_lang_transaction_0_0_1__stop_(Strand __strand) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
    Object $returnValue$ = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        ballerina_lang_transaction_0_0_1__stop_Frame state$frame = ((ballerina_lang_transaction_0_0_1__stop_Frame)__strand.frames[--__strand.resumeIndex]);
        $returnValue$ = state$frame._0;
        state = state$frame.state;
    }
    switch (state) {
        case 0:
            $returnValue$ = null;
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        default:
            ballerina_lang_transaction_0_0_1__stop_Frame state$frame = new ballerina_lang_transaction_0_0_1__stop_Frame();
            state$frame._0 = $returnValue$;
            state$frame.state = state;
            __strand.frames[__strand.resumeIndex++] = state$frame;
            return $returnValue$;
    }
    return $returnValue$;
}

    /**
     * Initialises the dependencies before this module: lang.annotations, then lang.value, then
     * this module's own init. An error value from lang.value or from this module is returned at
     * once and the later steps are skipped. Only states 1, 2 and 6 are stored before a call, so a
     * resume re-enters the step that yielded.
     */
    public static Object $moduleInit(Strand __strand) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
    boolean isError = false;
    Object $returnValue$ = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        $moduleInitFrame state$frame = (($moduleInitFrame)__strand.frames[--__strand.resumeIndex]);
        $returnValue$ = state$frame._ret;
        isError = state$frame._0;
        state = state$frame.state;
    }
    switch (state) {
        case 0:
        case 1:
            state = 1;
            ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__init_(__strand);
            if (__strand.isYielded()) {
                break;
            }
        case 2:
            state = 2;
            $returnValue$ = ballerina.lang_value._1_0_0.___init.ballerina_lang_value_1_0_0__init_(__strand);
            if (__strand.isYielded()) {
                break;
            }
            // $returnValue$ keeps the lang.value result until this module's init overwrites it.
            isError = TypeChecker.checkIsType($returnValue$, BTypes.typeError);
        case 3:
            if (isError) {
                return $returnValue$;
            }
        // Fall-through: a non-error result from lang.value continues into this module's init.
        case 6:
            state = 6;
            $returnValue$ = ballerina_lang_transaction_0_0_1__init_(__strand);
            if (__strand.isYielded()) {
                break;
            }
            isError = TypeChecker.checkIsType($returnValue$, BTypes.typeError);
        case 7:
            if (isError) {
                return $returnValue$;
            }
        // No error: returns this module's init result, which
        // ballerina_lang_transaction_0_0_1__init_ sets to nil on success.
        case 10:
            return $returnValue$;
        case 4:
            return $returnValue$;
        case 5:
            return $returnValue$;
        case 8:
            return $returnValue$;
        case 9:
            return $returnValue$;
        default:
            break;
    }
    // Reached only after a break caused by a yield or by an unmatched state; it saves isError and
    // state so the yielded step can resume.
    $moduleInitFrame state$frame = new $moduleInitFrame();
    state$frame._ret = $returnValue$;
    state$frame._0 = isError;
    state$frame.state = state;
    __strand.frames[__strand.resumeIndex++] = state$frame;
    return $returnValue$;
}

    /**
     * Mirrors $moduleInit for the start functions, in the same dependency order. An error value
     * from lang.value start or from this module's start is returned at once, and a yield saves a
     * frame holding the state.
     */
    public static Object $moduleStart(Strand __strand) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
    boolean isError = false;
    Object $returnValue$ = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        $moduleStartFrame state$frame = (($moduleStartFrame)__strand.frames[--__strand.resumeIndex]);
        $returnValue$ = state$frame._ret;
        isError = state$frame._0;
        state = state$frame.state;
    }
    switch (state) {
        case 0:
        case 1:
            state = 1;
            ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__start_(__strand);
            if (__strand.isYielded()) {
                break;
            }
        case 2:
            state = 2;
            $returnValue$ = ballerina.lang_value._1_0_0.___init.ballerina_lang_value_1_0_0__start_(__strand);
            if (__strand.isYielded()) {
                break;
            }
            isError = TypeChecker.checkIsType($returnValue$, BTypes.typeError);
        case 3:
            if (isError) {
                return $returnValue$;
            }
        case 6:
            state = 6;
            // This call sets $moduleStartAttempted first, so $moduleStop runs this module's stop
            // even if this call yields or returns an error.
            $returnValue$ = ballerina_lang_transaction_0_0_1__start_(__strand);
            if (__strand.isYielded()) {
                break;
            }
            isError = TypeChecker.checkIsType($returnValue$, BTypes.typeError);
        case 7:
            if (isError) {
                return $returnValue$;
            }
        case 10:
            return $returnValue$;
        case 4:
            return $returnValue$;
        case 5:
            return $returnValue$;
        case 8:
            return $returnValue$;
        case 9:
            return $returnValue$;
        default:
            break;
    }
    // Saved on a yield so the start step resumes with its isError flag and state intact.
    $moduleStartFrame state$frame = new $moduleStartFrame();
    state$frame._ret = $returnValue$;
    state$frame._0 = isError;
    state$frame.state = state;
    __strand.frames[__strand.resumeIndex++] = state$frame;
    return $returnValue$;
}
}
