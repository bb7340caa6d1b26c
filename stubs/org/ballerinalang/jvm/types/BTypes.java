// Stand-in for the language runtime: the built-in types.
package org.ballerinalang.jvm.types;

/**
 * Each built-in here is a plain named BType, not one of the runtime's specific type classes.
 */
public class BTypes {

    public static final BType typeAny = new BType("any");
    public static final BType typeAnydata = new BType("anydata");
    public static final BType typeReadonly = new BType("readonly");
    public static final BType typeNull = new BType("()");
    public static final BType typeString = new BType("string");
    public static final BType typeInt = new BType("int");
    public static final BType typeByte = new BType("byte");
    public static final BType typeBoolean = new BType("boolean");
    public static final BType typeError = new BErrorType("error", null);
}
