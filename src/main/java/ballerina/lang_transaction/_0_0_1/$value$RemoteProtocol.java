/*
 * Record-shaped map for RemoteProtocol: the name and url keys are kept in Java fields and every
 * other key in the MapValueImpl superclass. Each map operation checks the two fixed names first
 * and otherwise delegates, so listings and size combine the fields with the superclass entries.
 * The resumable init writes empty-string defaults for name and then url; neither key can be
 * removed, and clear is refused.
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

public class $value$RemoteProtocol<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing fields for name and url; putValue casts incoming values for both to BString.
     */
    BString name;
    BString url;

    public static void $init(Strand _$strand, MapValue $self) {
        RemoteProtocol__init_(_$strand, $self);
    }

/**
 * Throws a cancelled-future error on a cancelled strand; otherwise it restores the saved locals
 * when resuming, and in state 0 writes both defaults, sets result to null and returns it.
 */
public static Object RemoteProtocol__init_(Strand _$strand, MapValue $self) {
        if (_$strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        BString tempName = null;
        BString tempNameKey = null;
        BString tempUrl = null;
        BString tempUrlKey = null;
        Object result = null;
        int _$state = 0;
        // A resumeIndex above zero pops the last saved frame; with resumeIndex 2, frames[1] is
        // read and the index becomes 1.
        if (_$strand.resumeIndex > 0) {
            RemoteProtocol__init_Frame _$frame = (RemoteProtocol__init_Frame) _$strand.frames[--_$strand.resumeIndex];
            result = _$frame._1;
            $self = _$frame.$__self;
            tempName = _$frame._2;
            tempNameKey = _$frame._4;
            tempUrl = _$frame._5;
            tempUrlKey = _$frame._7;
                _$state = _$frame.state;
        }

        switch (_$state) {
            case 0:
                _$state = 0;

                // Defaults are written through the map itself, name before url, rather than by
                // assigning the fields.
                $self.populateInitialValue(
                    new BmpStringValue("name"),
                    new BmpStringValue(""));

                $self.populateInitialValue(
                    new BmpStringValue("url"),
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

            // A state outside 0 to 3 saves result, self, the four locals and the state into a new
            // frame at resumeIndex, then returns.
            default:
                RemoteProtocol__init_Frame _$frame = new RemoteProtocol__init_Frame();
                _$frame._1 = result;
                _$frame.$__self = $self;
                _$frame._2 = tempName;
                _$frame._4 = tempNameKey;
                _$frame._5 = tempUrl;
                _$frame._7 = tempUrlKey;
                _$frame.state = _$state;
                _$strand.frames[_$strand.resumeIndex++] = _$frame;
                return result;

    }
        return result;
}

    @Override
    public V get(Object k) {
        // A non-BString key throws ClassCastException before the lookup.
        BString key = (BString) k;

        switch (key.getValue()) {
            case "url":
                return (V) url;
            case "name":
                return (V) name;
            default:
                break;
        }

        return super.get(k);
    }

     @Override
    protected V putValue(K k, V v) {
        // Each fixed key's old value is returned after its field is replaced; the casts run first,
        // so a non-BString value throws and leaves the field unchanged.
        BString key = (BString) k;
        switch (key.getValue()) {
            case "url":
                V oldUrl = (V) url;
                url = (BString) v;
                return oldUrl;
            case "name":
                V oldName = (V) name;
                name = (BString) v;
                return oldName;
            default:
                break;
        }

        return super.putValue(k, v);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh snapshot each call with name then url, followed by the superclass
        // entries; editing a returned entry doesn't change the fields.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();

        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"),
                                                 name));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("url"),
                                                 url));

        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // The local name shadows the field; only the key's text is compared.
        String name = ((BString) key).getValue();
        switch (name) {
            case "url":
                return true;
            case "name":
                return true;

            default:
                break;

        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // The two field values come first in the order name, url, nulls included, then the
        // superclass values.
        List values = new ArrayList<>();
        values.add(name);
        values.add(url);

        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Counts both fixed keys even when null, so one superclass key gives a size of 3.
        return super.size() + 2;
    }

    @Override
    public void clear() {
        // Refused because name and url can't be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object k) {
        String key = ((BString) k).getValue();
        // The freeze check runs before the key switch, so it applies to every key.
        super.validateFreezeStatus();

        // Removing url or name throws; only superclass keys reach super.remove.
        switch (key) {
            case "url":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(k);
    }

    /**
     * Returns name, url, then the superclass keys, as a BString array in insertion order.
     */
    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add(StringUtils.fromString("name"));
        keys.add(StringUtils.fromString("url"));


        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        // Adds no handling of its own; initial entries are applied by the superclass.
        super.populateInitialValues(initialValues);
    }

    public $value$RemoteProtocol(TypedescValue type) {
        super(type);
    }

    public $value$RemoteProtocol(BType type) {
        super(type);
    }
}
