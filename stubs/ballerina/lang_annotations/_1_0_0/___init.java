// Stand-in for the lang.annotations module (1.0.0) that this module depends on: its init, start and stop,
// and the flags that module stop reads. The module has no state of its own to set up.
package ballerina.lang_annotations._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static boolean $moduleStartAttempted = false;
    public static boolean $moduleStarted = false;

    public static Object ballerina_lang_annotations_1_0_0__init_(Strand __strand) {
        return null;
    }

    public static Object ballerina_lang_annotations_1_0_0__start_(Strand __strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_lang_annotations_1_0_0__stop_(Strand __strand) {
        return null;
    }
}
