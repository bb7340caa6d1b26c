// Stand-in for the language runtime: a record type; a null restFieldType closes the record.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BRecordType extends BType {

    public final BPackage pkg;
    public final boolean sealed;
    public Map<String, BField> fields;
    public BType restFieldType;

    public BRecordType(String name, BPackage pkg, long flags, boolean sealed, int typeFlags) {
        super(name);
        this.pkg = pkg;
        this.sealed = sealed;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }
}
