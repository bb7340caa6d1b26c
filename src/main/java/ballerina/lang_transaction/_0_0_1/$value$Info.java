/*
 * Record-shaped map whose four known keys, xid, retryNumber, startTime and prevAttempt, live in
 * Java fields, while any other key is stored by the MapValueImpl superclass. Each map operation
 * compares the key's text with the fixed names first and otherwise delegates to super, so reads,
 * writes, listings and size combine both stores. The fixed keys are reported present even when
 * unset, and they can't be removed or cleared. Info__init_ follows the strand's suspend-and-resume
 * protocol but assigns no field, so the fields start at their Java defaults.
 */
package ballerina.lang_transaction._0_0_1;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$Info<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing field for xid; putValue casts incoming values to ArrayValue, and it stays null until
     * written.
     */
    ArrayValue xid;
    /**
     * The integer keys are stored as primitive longs, so they read as 0 before any write and come
     * back boxed as Long.
     */
    long retryNumber;
    long startTime;
    Object prevAttempt;

    /**
     * Runs Info__init_ and discards its result.
     */
    public static void $init(Strand _$strand, MapValue $self) {
        Info__init_(_$strand, $self);
    }

/**
 * Throws a cancelled-future error on a cancelled strand; otherwise it restores saved locals when
 * resuming and dispatches on the state. A fresh call with resumeIndex 0 takes state 0, sets result
 * to null and returns null without writing any field.
 */
public static Object Info__init_(Strand _$strand, MapValue $self) {
        if (_$strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int _$state = 0;
        // A positive resumeIndex means a frame was saved earlier; the pre-decrement pops the top
        // one, so resumeIndex 1 reads frames[0] and leaves the index at 0.
        if (_$strand.resumeIndex > 0) {
            Info__init_Frame _$frame = (Info__init_Frame) _$strand.frames[--_$strand.resumeIndex];
            result = _$frame._1;
            $self = _$frame.$__self;
            _$state = _$frame.state;
        }

        switch (_$state) {
            // Case 0 has no break and falls into case 1, which ends the switch; states 1 to 3 do
            // nothing more.
            case 0:
            _$state = 0;
            result = null;
            case 1:
            _$state = 1;
            break;
            case 2:
            _$state = 2;
            break;
            case 3:
            _$state = 3;
            break;

            // A state outside 0 to 3 saves result, self and state in a new frame at resumeIndex
            // and post-increments the index, so a later call pops that frame again.
            default:
                Info__init_Frame _$frame = new Info__init_Frame();
                _$frame._1 = result;
                _$frame.$__self = $self;
                _$frame.state = _$state;
                _$strand.frames[_$strand.resumeIndex++] = _$frame;
                return result;

    }
        return result;
}

    @Override
    public V get(Object k) {
        // The key must be a BString; any other key type throws ClassCastException before the
        // lookup.
        BString key = (BString) k;

        switch (key.getValue()) {
            case "xid":
                return (V) xid;
            case "retryNumber":
                // The primitive is boxed, so a retryNumber of 3 is returned as Long 3 without
                // consulting super.
                return (V) (Long) retryNumber;
            case "startTime":
                return (V) (Long) startTime;
            case "prevAttempt":
                return (V) prevAttempt;
            default:
                break;
        }

        return super.get(k);
    }

     /**
      * Writes a fixed key into its field and returns the previous value; any other key goes to the
      * superclass, so super never stores the fixed names through this path.
      */
     @Override
    protected V putValue(K k, V v) {
        BString key = (BString) k;
        switch (key.getValue()) {
            case "xid":
                V oldXid = (V) xid;
                // The cast runs before the assignment, so a non-ArrayValue throws
                // ClassCastException and leaves the old xid in place.
                xid = (ArrayValue) v;
                return oldXid;
            case "retryNumber":
                V oldRetryNumber = (V) (Long) retryNumber;
                // anyToInt converts the incoming value to a long before it is stored.
                retryNumber = TypeChecker.anyToInt(v);
                return oldRetryNumber;
            case "startTime":
                V oldStartTime = (V) (Long) startTime;
                startTime = TypeChecker.anyToInt(v);
                return oldStartTime;
            case "prevAttempt":
                V oldPrevAttempt = (V) prevAttempt;
                prevAttempt = v;
                return oldPrevAttempt;
            default:
                break;
        }

        return super.putValue(k, v);
    }

    /**
     * Builds a fresh snapshot on each call, with the four fixed entries in declaration order
     * followed by the superclass entries; setting the value of a returned entry changes only that
     * entry, not the field.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();

        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("xid"),
                                                 xid));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("retryNumber"),
                                                 retryNumber));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("startTime"),
                                                 startTime));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("prevAttempt"),
                                                 prevAttempt));

        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String name = ((BString) key).getValue();
        switch (name) {
            case "xid":
                return true;
            case "retryNumber":
                return true;
            case "startTime":
                return true;
            case "prevAttempt":
                return true;

            default:
                break;

        }
        return super.containsKey(key);
    }

    /**
     * Returns a new list with the four field values first, nulls included, then the superclass
     * values.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(xid);
        values.add(retryNumber);
        values.add(startTime);
        values.add(prevAttempt);

        values.addAll(super.values());
        return values;
    }

    /**
     * Counts the four fixed keys whether or not they hold values, so a map with two extra keys in
     * super reports 6.
     */
    @Override
    public int size() {
        return super.size() + 4;
    }

    /**
     * Clearing is refused because the fixed keys can't be removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object k) {
        String key = ((BString) k).getValue();
        // The freeze check runs before the key switch, so it applies to fixed and other keys
        // alike.
        super.validateFreezeStatus();

        // Removing any of the four fixed keys throws; only superclass keys reach super.remove.
        switch (key) {
            case "xid":
                throw new UnsupportedOperationException();
            case "retryNumber":
                throw new UnsupportedOperationException();
            case "startTime":
                throw new UnsupportedOperationException();
            case "prevAttempt":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(k);
    }

    /**
     * Lists the fixed names first, then the superclass keys; the LinkedHashSet keeps that
     * insertion order.
     */
    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add(StringUtils.fromString("xid"));
        keys.add(StringUtils.fromString("retryNumber"));
        keys.add(StringUtils.fromString("startTime"));
        keys.add(StringUtils.fromString("prevAttempt"));


        keys.addAll(super.keySet());

        // Passing a BString array sized to the key count makes the returned array's runtime type
        // BString[].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$Info(TypedescValue type) {
        super(type);
    }

    public $value$Info(BType type) {
        super(type);
    }
}
