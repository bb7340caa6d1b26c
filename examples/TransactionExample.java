/*
 * Runs the transaction module's init and start functions, then a demo function, each on a fresh
 * scheduler of its own, and prints what the transaction API reports. main runs them in that order,
 * module init first. The demo starts a transaction, stores data, reads its Info two ways and
 * registers a rollback handler, then rolls back with a cause. It then starts a retry from that
 * Info, registers a commit handler and calls the retry's twoPhaseCommit through the
 * initiated-transactions map. Last, it marks a third transaction rollback-only and still asks it
 * to commit.
 */
import ballerina.lang_transaction._0_0_1.___init;
import ballerina.lang_transaction._0_0_1.internal;
import ballerina.lang_transaction._0_0_1.transaction;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Plays a program that uses the transaction module: it initialises the module as ___init.main does,
 * then, on a strand, rolls one transaction back, retries it, commits one by two-phase commit and
 * ends a rollback-only one.
 */
public class TransactionExample {

    public static void main(String[] args) {
        run(___init::$lambda$$moduleInit$);
        run(___init::$lambda$$moduleStart$);
        // The lambda takes its strand from slot 0 of the argument array the scheduler hands it.
        run(strandArgs -> transactions((Strand) strandArgs[0]));
    }

    // Runs a function on a strand of its own and stops on a panic, as the module's start does.
    private static void run(java.util.function.Function<Object[], Object> function) {
        Scheduler scheduler = new Scheduler(false);
        // The one-slot argument array leaves room for the strand that the scheduled function reads
        // from slot 0.
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(function, null, null, false), null,
                                                        BTypes.typeAny, "example", null);
        // Gives the strand room for the frames that module methods push at resumeIndex when a call
        // yields; more than 100 saved frames at once would overflow this array.
        future.strand.frames = new Object[100];
        scheduler.start();
        // A panic in any of the three runs stops main before the later runs begin.
        if (future.panic != null) {
            throw new IllegalStateException(future.panic);
        }
    }

    private static Object transactions(Strand strand) {
        BString block = StringUtils.fromString("block-1");

        // After the strand, arguments go as value/flag pairs; this start passes null where the
        // retry below passes the earlier Info.
        BString id = internal.startTransaction(strand, block, true, null, true);
        System.out.println("started transaction " + id);
        transaction.setData(strand, StringUtils.fromString("order 42"), true);
        System.out.println("data: " + transaction.getData(strand));
        MapValue info = transaction.info(strand);
        System.out.println("info():       " + describe(info));
        // getInfo looks the Info up by the xid bytes taken from info(), so the two printed
        // descriptions can be compared side by side.
        System.out.println("getInfo(xid): " + describe((MapValue) transaction.getInfo(strand, (ArrayValue) info.get(key("xid")), true)));
        transaction.onRollback(strand, handler("rollback handler got cause "), true);
        // The cause given here is what the rollback handler registered just above prints.
        internal.rollbackTransaction(strand, block, true, BallerinaErrors.createError("payment declined"), true);

        // Passing the rolled-back attempt's Info starts this one as its retry, and the retryNumber
        // printed next comes from the new Info.
        BString retryId = internal.startTransaction(strand, block, true, info, true);
        System.out.println("retry " + retryId + ": retryNumber " + transaction.info(strand).get(key("retryNumber")));
        transaction.onCommit(strand, handler("commit handler got Info with xid "), true);
        // The initiated-transactions map, keyed by the id startTransaction returned, yields the
        // transaction object whose twoPhaseCommit is called directly.
        ObjectValue retry = (ObjectValue) ___init.initiatedTransactions.get(retryId);
        System.out.println("twoPhaseCommit: " + retry.call(strand, "twoPhaseCommit"));

        BString doomedId = internal.startTransaction(strand, block, true, null, true);
        transaction.onRollback(strand, handler("rollback handler got cause "), true);
        transaction.setRollbackOnly(strand, BallerinaErrors.createError("stock check failed"), true);
        ObjectValue doomed = (ObjectValue) ___init.initiatedTransactions.get(doomedId);
        System.out.println("rollback-only twoPhaseCommit: " + doomed.call(strand, "twoPhaseCommit"));
        return null;
    }

    // A handler prints the Info's xid, then the cause when there is one.
    private static FPValue handler(String message) {
        return new FPValue(handlerArgs -> {
            // An argument array longer than three carries a cause in slot 3, which is printed;
            // otherwise the Info in slot 1 supplies the xid.
            System.out.println(message + (handlerArgs.length > 3 ? handlerArgs[3] : xid((MapValue) handlerArgs[1])));
            return null;
        }, null, null, false);
    }

    private static String describe(MapValue info) {
        return "xid " + xid(info) + ", retryNumber " + info.get(key("retryNumber")) + ", startTime " + info.get(key("startTime"));
    }

    private static String xid(MapValue info) {
        // The xid bytes are decoded with the platform's default charset.
        return new String(((ArrayValue) info.get(key("xid"))).getBytes());
    }

    private static BString key(String name) {
        return StringUtils.fromString(name);
    }
}
