// Stand-in for the language runtime: the base of all type descriptors.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;

public class BType {

    public final String name;
    // Set by AnnotationUtils.processAnnotations from the module's annotation data.
    public MapValue annotations;

    public BType(String name) {
        this.name = name;
    }
}
