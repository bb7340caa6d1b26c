// Stand-in for the language runtime: attaches a type's entry of the module's annotation data,
// filed under the type's name, to the type.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

public class AnnotationUtils {

    public static void processAnnotations(MapValue globalAnnotMap, BType bType) {
        // Anonymous types have no name to file annotations under.
        if (bType.name != null) {
            bType.annotations = (MapValue) globalAnnotMap.get(StringUtils.fromString(bType.name));
        }
    }
}
