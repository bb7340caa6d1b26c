// Stand-in for the language runtime: string helpers.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.api.BString;

public class StringUtils {

    public static BString fromString(String s) {
        return new BmpStringValue(s);
    }
}
