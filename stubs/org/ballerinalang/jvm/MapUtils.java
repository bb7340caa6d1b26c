// Stand-in for the language runtime: the store of a value under a key of a map.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class MapUtils {

    public static void handleMapStore(MapValue<BString, Object> mapValue, BString fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
