// Stand-in for the language runtime: a list value that grows as elements are added.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BType;

public class ArrayValueImpl implements ArrayValue {

    private final List<Object> values = new ArrayList<>();

    // The length comes from the entries; every caller passes -1 for the size.
    public ArrayValueImpl(BType type, long size, ListInitialValueEntry[] entries) {
        for (ListInitialValueEntry entry : entries) {
            values.add(((ListInitialValueEntry.ExpressionEntry) entry).value);
        }
    }

    // A byte array; each byte is kept as an unsigned int, as the language's byte type is.
    public ArrayValueImpl(byte[] bytes) {
        for (byte b : bytes) {
            values.add(Byte.toUnsignedInt(b));
        }
    }

    @Override
    public Object get(long index) {
        return values.get((int) index);
    }

    @Override
    public long size() {
        return values.size();
    }

    @Override
    public byte[] getBytes() {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((Number) values.get(i)).byteValue();
        }
        return bytes;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
