/*
 * Backs a record value whose five string keys (contextVersion, transactionId, transactionBlockId,
 * coordinationType, registerAtURL) live in Java fields, while any other key falls through to the
 * inherited MapValueImpl storage. A static initializer writes the defaults into the map for a
 * strand, and can save or restore its locals through a TransactionContext__init_Frame on the
 * strand's frame stack. Lookups, writes, presence checks and removals route the five names through
 * a string switch on the BString key. Listing methods always put the five first, then the
 * inherited entries, so their order and their counts must stay in step.
 */
package ballerina.lang_transaction._0_0_1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TransactionContext

public class $value$TransactionContext<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * Storage for the five fixed keys; get, putValue, entrySet and values read or write these
     * fields directly, not the inherited map, and all five start null.
     */
    BString contextVersion;
    BString transactionId;
    BString transactionBlockId;
    BString coordinationType;
    BString registerAtURL;

    /**
     * Runs the record's default-value initializer on mapValue for the given strand and returns
     * result, which is null after a fresh run; $init is its only caller here.
     */
    public static Object TransactionContext__init_(Strand __strand, MapValue mapValue) {
        // The cancel check comes before any write, so a cancelled strand leaves the map untouched.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        BString savedString0 = null;
        BString savedString1 = null;
        BString savedString2 = null;
        BString savedString3 = null;
        BString savedString4 = null;
        BString savedString5 = null;
        BString savedString6 = null;
        BString savedString7 = null;
        BString savedString8 = null;
        BString savedString9 = null;
        Object result = null;
        // A fresh call starts at state 0; a restored frame replaces both state and all locals
        // before the switch.
        int state = 0;

        // Resume from a saved frame
        if (__strand.resumeIndex > 0) {
            // Pops the frame at --resumeIndex. The frame save below pushes with resumeIndex++, so
            // the pop and the push must stay mirror images.
            TransactionContext__init_Frame frame = (TransactionContext__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            mapValue = frame.$__self;
            savedString0 = frame._2;
            savedString1 = frame._4;
            savedString2 = frame._5;
            savedString3 = frame._7;
            savedString4 = frame._8;
            savedString5 = frame._10;
            savedString6 = frame._11;
            savedString7 = frame._13;
            savedString8 = frame._14;
            savedString9 = frame._16;
            state = frame.state;
        }
        // Case 0 has no break, so after writing the defaults it falls into the case 1–3 return and
        // a fresh call returns null; only a state outside 0–3 reaches default and pushes a frame.
        switch (state) {
            case 0:
                {
                    // contextVersion starts at "1.0" and the other four start as empty strings;
                    // the key spellings here must match the switch labels below.
                    mapValue.populateInitialValue(new BmpStringValue("contextVersion"), new BmpStringValue("1.0"));
                    mapValue.populateInitialValue(new BmpStringValue("transactionId"), new BmpStringValue(""));
                    mapValue.populateInitialValue(new BmpStringValue("transactionBlockId"), new BmpStringValue(""));
                    mapValue.populateInitialValue(new BmpStringValue("coordinationType"), new BmpStringValue(""));
                    mapValue.populateInitialValue(new BmpStringValue("registerAtURL"), new BmpStringValue(""));
                    result = null;
                }
            case 1:
            case 2:
            case 3:
                return result;
            default:
            // The slots written here must match the ones read back at the frame restore above, or
            // a resumed call gets its locals crossed.
            TransactionContext__init_Frame frame = new TransactionContext__init_Frame();
            frame._1 = result;
            frame.$__self = mapValue;
            frame._2 = savedString0;
            frame._4 = savedString1;
            frame._5 = savedString2;
            frame._7 = savedString3;
            frame._8 = savedString4;
            frame._10 = savedString5;
            frame._11 = savedString6;
            frame._13 = savedString7;
            frame._14 = savedString8;
            frame._16 = savedString9;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    }

    /**
     * The key is cast to BString, so a key of another type throws ClassCastException; the five
     * names return their field even when it is null, and every other name is looked up in the
     * inherited map.
     */
    @Override
    public V get(Object key) {
        switch (((BString) key).getValue()) {
            case "registerAtURL" :
            return (V) registerAtURL;

            case "transactionBlockId" :
            return (V) transactionBlockId;

            case "contextVersion" :
            return (V) contextVersion;

            case "coordinationType" :
            return (V) coordinationType;

            case "transactionId" :
            return (V) transactionId;
        }
        return (V) super.get(key);
    }

    /**
     * Returns the previous value as Map.put does; for the five names the value is cast to BString,
     * so a non-string value throws ClassCastException instead of being stored.
     */
    protected V putValue(K key, V value) {
        switch (((BString) key).getValue()) {
            case "registerAtURL" :
            {
                BString oldValue = registerAtURL;
                registerAtURL = (BString) value;
                return (V) oldValue;
            }

            case "transactionBlockId" :
            {
                BString oldValue = transactionBlockId;
                transactionBlockId = (BString) value;
                return (V) oldValue;
            }

            case "contextVersion" :
            {
                BString oldValue = contextVersion;
                contextVersion = (BString) value;
                return (V) oldValue;
            }

            case "coordinationType" :
            {
                BString oldValue = coordinationType;
                coordinationType = (BString) value;
                return (V) oldValue;
            }

            case "transactionId" :
            {
                BString oldValue = transactionId;
                transactionId = (BString) value;
                return (V) oldValue;
            }
        }
        return (V) super.putValue(key, value);
    }

    /**
     * Builds a new LinkedHashSet on each call: the five fixed entries first in declaration order,
     * then the inherited ones, so adding or removing elements of the returned set never changes
     * the record.
     */
    public Set<Entry<K,V>> entrySet() {
        Set set = new LinkedHashSet<>();
        set.add(new SimpleEntry(StringUtils.fromString("contextVersion"), contextVersion));
        set.add(new SimpleEntry(StringUtils.fromString("transactionId"), transactionId));
        set.add(new SimpleEntry(StringUtils.fromString("transactionBlockId"), transactionBlockId));
        set.add(new SimpleEntry(StringUtils.fromString("coordinationType"), coordinationType));
        set.add(new SimpleEntry(StringUtils.fromString("registerAtURL"), registerAtURL));
        set.addAll(super.entrySet());
        return (Set<Entry<K,V>>) (Object) set;
    }

    /**
     * The five names always report true, even while their field is null, because their presence is
     * fixed by the type rather than by the stored value.
     */
    public boolean containsKey(Object key) {
        switch (((BString) key).getValue()) {
            case "registerAtURL" :
            return true;

            case "transactionBlockId" :
            return true;

            case "contextVersion" :
            return true;

            case "coordinationType" :
            return true;

            case "transactionId" :
            return true;
        }
        return super.containsKey(key);
    }

    /**
     * Same order as entrySet and includes null field values; a record with one extra key gives six
     * elements.
     */
    public Collection<V> values() {
        List list = new ArrayList();
        list.add( contextVersion);
        list.add( transactionId);
        list.add( transactionBlockId);
        list.add( coordinationType);
        list.add( registerAtURL);
        list.addAll(super.values());
        return (Collection<V>) list;
    }

    /**
     * Counts the five fixed fields as always present, so an empty inherited map gives 5 and one
     * extra key gives 6, matching the length of values().
     */
    public int size() {
        return super.size() + 5;
    }

    /**
     * Refused outright, since the five fixed fields can never be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The base freeze check runs before the name is inspected; the five fixed names fall through
     * the stacked empty cases to one UnsupportedOperationException, and only other keys reach the
     * inherited remove.
     */
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        super.validateFreezeStatus();
        switch (name) {
            case "registerAtURL" :

            case "transactionBlockId" :

            case "contextVersion" :

            case "coordinationType" :

            case "transactionId" :
            throw new UnsupportedOperationException();
        }
        return (V) super.remove(key);
    }

    /**
     * Same order as entrySet; the array is built as BString[] whatever K is, so a caller that
     * takes K as anything but BString gets a cast failure.
     */
    public K[] getKeys() {
        Set set = new LinkedHashSet();
        set.add(StringUtils.fromString("contextVersion"));
        set.add(StringUtils.fromString("transactionId"));
        set.add(StringUtils.fromString("transactionBlockId"));
        set.add(StringUtils.fromString("coordinationType"));
        set.add(StringUtils.fromString("registerAtURL"));
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    protected void populateInitialValues(MappingInitialValueEntry[] keyValues) {
        super.populateInitialValues(keyValues);
    }
    
    /**
     * Both constructors only hand the type to MapValueImpl; the five fields start null.
     */
    public $value$TransactionContext(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$TransactionContext(BType type) {
        super(type);
    }

    /**
     * Entry point for initialization; it discards the initializer's return value.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        TransactionContext__init_(strand, mapValue);
    }

}
