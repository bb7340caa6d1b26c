/*
 * Record-shaped map for LocalProtocol: the name key is kept in a Java field and every other key in
 * the MapValueImpl superclass. Each map operation checks for name first and otherwise delegates,
 * so listings and size combine the field with the superclass entries. The resumable init writes an
 * empty-string default for name; name can't be removed, and clear is refused.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$LocalProtocol<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing field for name; putValue casts incoming values to BString.
     */
    BString name;

    public static void $init(Strand _$strand, MapValue $self) {
        LocalProtocol__init_(_$strand, $self);
    }

/**
 * Throws a cancelled-future error on a cancelled strand; otherwise it restores locals from the top
 * frame when resuming, and in state 0 writes the name default, sets result to null and returns it.
 */
public static Object LocalProtocol__init_(Strand _$strand, MapValue $self) {
        if (_$strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        BString tempName = null;
        BString tempNameKey = null;
        Object result = null;
        int _$state = 0;
        // A resumeIndex above zero pops the last saved frame; with resumeIndex 1, frames[0] is
        // read and the index drops to 0.
        if (_$strand.resumeIndex > 0) {
            LocalProtocol__init_Frame _$frame = (LocalProtocol__init_Frame) _$strand.frames[--_$strand.resumeIndex];
            result = _$frame._1;
            $self = _$frame.$__self;
            tempName = _$frame._2;
            tempNameKey = _$frame._4;
            _$state = _$frame.state;
        }

        switch (_$state) {
            case 0:
            _$state = 0;

            // Writes the empty-string default for name through the map itself rather than by
            // assigning the field.
            $self.populateInitialValue(
                new BmpStringValue("name"),
                new BmpStringValue(""));
            result = null;
            // State 0 falls through into case 1, which ends the switch.
            case 1:
            _$state = 1;
            break;
            case 2:
            _$state = 2;
            break;
            case 3:
            _$state = 3;
            break;

            // A state outside 0 to 3 saves result, self, both locals and the state into a new
            // frame pushed at resumeIndex, then returns.
            default:
                LocalProtocol__init_Frame _$frame = new LocalProtocol__init_Frame();
                _$frame._1 = result;
                _$frame.$__self = $self;
                _$frame._2 = tempName;
                _$frame._4 = tempNameKey;
                _$frame.state = _$state;
                _$strand.frames[_$strand.resumeIndex++] = _$frame;
                return result;

    }
        return result;
}

    @Override
    public V get(Object k) {
        // A non-BString key throws ClassCastException before any lookup.
        BString key = (BString) k;

        switch (key.getValue()) {
            case "name":
                return (V) name;
            default:
                break;
        }

        return super.get(k);
    }

     @Override
    protected V putValue(K k, V v) {
        BString key = (BString) k;
        switch (key.getValue()) {
            case "name":
                V oldName = (V) name;
                // The cast runs before the assignment, so a non-BString value throws and leaves
                // the old name in place.
                name = (BString) v;
                return oldName;
            default:
                break;
        }

        return super.putValue(k, v);
    }

    /**
     * Builds a fresh snapshot each call with the name entry first, then the superclass entries;
     * editing a returned entry doesn't write back to the field.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();

        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"),
                                                 name));

        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // The local name shadows the field; only the key's text is compared here.
        String name = ((BString) key).getValue();
        switch (name) {
            case "name":
                return true;

            default:
                break;

        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(name);

        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Counts name even while it is null, so two superclass keys give a size of 3.
        return super.size() + 1;
    }

    @Override
    public void clear() {
        // Refused because name can't be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object k) {
        String key = ((BString) k).getValue();
        // The freeze check runs before the key is examined, so it applies whatever the key.
        super.validateFreezeStatus();

        switch (key) {
            case "name":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(k);
    }

    /**
     * Returns name first and then the superclass keys, as a BString array in insertion order.
     */
    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add(StringUtils.fromString("name"));


        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$LocalProtocol(TypedescValue type) {
        super(type);
    }

    public $value$LocalProtocol(BType type) {
        super(type);
    }
}
