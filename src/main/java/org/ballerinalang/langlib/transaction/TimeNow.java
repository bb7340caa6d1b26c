package org.ballerinalang.langlib.transaction;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Native of internal:timeNow: the current time in milliseconds.
 */
public class TimeNow {

    public static long timeNow(Strand strand) {
        return System.currentTimeMillis();
    }
}
