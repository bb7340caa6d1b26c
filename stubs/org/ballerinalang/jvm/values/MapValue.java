// Stand-in for the language runtime: a mapping value (record or map).
package org.ballerinalang.jvm.values;

import java.util.Map;

public interface MapValue<K, V> extends Map<K, V> {

    // Sets a field while the value is being built, before any caller sees it.
    void populateInitialValue(K key, V value);
}
