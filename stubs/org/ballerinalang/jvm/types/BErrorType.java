// Stand-in for the language runtime: an error type with its detail type.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {

    public final BPackage pkg;
    public BType detailType;

    public BErrorType(String name, BPackage pkg) {
        super(name);
        this.pkg = pkg;
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }
}
