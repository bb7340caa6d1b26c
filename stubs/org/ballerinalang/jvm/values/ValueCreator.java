// Stand-in for the language runtime: each module registers the creator of its records and objects.
package org.ballerinalang.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

/**
 * Maps each org/module:version key to its creator in a shared concurrent map; registering a key
 * again replaces its creator, and looking up an unregistered key throws.
 */
public abstract class ValueCreator {

    private static final Map<String, ValueCreator> VALUE_CREATORS = new ConcurrentHashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String version, ValueCreator valueCreator) {
        VALUE_CREATORS.put(orgName + "/" + moduleName + ":" + version, valueCreator);
    }

    public static ValueCreator getValueCreator(String orgName, String moduleName, String version) {
        String key = orgName + "/" + moduleName + ":" + version;
        ValueCreator valueCreator = VALUE_CREATORS.get(key);
        if (valueCreator == null) {
            throw new BLangRuntimeException("module '" + key + "' is not initialized");
        }
        return valueCreator;
    }

    public abstract MapValue<String, Object> createRecordValue(String recordTypeName);

    public abstract ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
                                                  Map<String, Object> properties, Object... args);
}
