// Stand-in for the language runtime: a list value (array or tuple).
package org.ballerinalang.jvm.values;

public interface ArrayValue {

    Object get(long index);

    void add(long index, Object value);

    long size();

    byte[] getBytes();
}
