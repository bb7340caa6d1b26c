// Stand-in for the language runtime: reads the configuration arguments of a launch. No listener is
// registered with this stand-in, so there is none to start or stop.
package org.ballerinalang.jvm.launch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

public class LaunchUtils {

    public static final Map<String, String> CONFIGURATIONS = new ConcurrentHashMap<>();

    // Each argument is a configuration of the form key=value.
    public static void initConfigurations(String[] args) {
        for (String arg : args) {
            int equals = arg.indexOf('=');
            if (equals < 1) {
                throw new BLangRuntimeException("invalid configuration argument '" + arg + "': expected key=value");
            }
            CONFIGURATIONS.put(arg.substring(0, equals), arg.substring(equals + 1));
        }
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
