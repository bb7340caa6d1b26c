package org.ballerinalang.langlib.transaction;

import java.util.UUID;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native of internal:uuid: a random UUID, the id of a new transaction.
 */
public class Uuid {

    public static BString uuid(Strand strand) {
        return StringUtils.fromString(UUID.randomUUID().toString());
    }
}
