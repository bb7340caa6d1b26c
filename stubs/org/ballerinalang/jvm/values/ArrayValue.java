// Stand-in for the language runtime: a list value (array or tuple).
package org.ballerinalang.jvm.values;

public interface ArrayValue {

    Object get(long index);

    long size();

    byte[] getBytes();
}
