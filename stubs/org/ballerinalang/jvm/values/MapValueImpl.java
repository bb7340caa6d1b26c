// Stand-in for the language runtime: a mapping value kept in insertion order. Record classes keep
// their declared fields in Java fields and leave the other keys to this map.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    // Nothing in this stand-in checks a map value's type, so the type is not kept.
    public MapValueImpl(TypedescValue typedesc) {
    }

    public MapValueImpl(BType type) {
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public void populateInitialValue(K key, V value) {
        putValue(key, value);
    }

    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        for (MappingInitialValueEntry entry : initialValues) {
            MappingInitialValueEntry.KeyValueEntry keyValue = (MappingInitialValueEntry.KeyValueEntry) entry;
            populateInitialValue((K) keyValue.key, (V) keyValue.value);
        }
    }

    // No value is frozen in this stand-in, so every value may still be changed.
    protected void validateFreezeStatus() {
    }
}
