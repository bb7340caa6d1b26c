// Stand-in for the language runtime: refuses to run on a Java older than the one required.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

public class CompatibilityChecker {

    // The version is given in the old form, "1.8.0_144" for Java 8, or the new one, "11.0.2".
    public static void verifyJavaCompatibility(String requiredVersion) {
        String[] parts = requiredVersion.split("[._]");
        int required = Integer.parseInt(parts[0].equals("1") ? parts[1] : parts[0]);
        if (Runtime.version().feature() < required) {
            throw new BLangRuntimeException("Java " + requiredVersion + " or newer is required, found "
                    + Runtime.version());
        }
    }
}
