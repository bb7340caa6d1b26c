// Stand-in for the language runtime: an object type with its fields and attached functions.
package org.ballerinalang.jvm.types;

import java.util.Map;

/**
 * Keeps fields and attached functions; the constructor ignores the flags argument.
 */
public class BObjectType extends BType {

    public final BPackage pkg;
    public Map<String, BField> fields;
    public AttachedFunction[] attachedFunctions;
    public AttachedFunction generatedInitializer;
    public AttachedFunction initializer;

    public BObjectType(String name, BPackage pkg, long flags) {
        super(name);
        this.pkg = pkg;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public void setAttachedFunctions(AttachedFunction[] attachedFunctions) {
        this.attachedFunctions = attachedFunctions;
    }

    public void setGeneratedInitializer(AttachedFunction generatedInitializer) {
        this.generatedInitializer = generatedInitializer;
    }

    public void setInitializer(AttachedFunction initializer) {
        this.initializer = initializer;
    }
}
