// Stand-in for the language runtime: a map type with its constraint.
package org.ballerinalang.jvm.types;

public class BMapType extends BType {

    public final BType constraint;

    public BMapType(BType constraint, boolean readonly) {
        super(null);
        this.constraint = constraint;
    }
}
