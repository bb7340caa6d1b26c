// Stand-in for the language runtime: an object value; call runs an attached function by name with
// the arguments as value/flag pairs.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.api.BString;

public interface ObjectValue {

    Object call(Strand strand, String funcName, Object... args);

    Object get(BString fieldName);

    void set(BString fieldName, Object value);
}
