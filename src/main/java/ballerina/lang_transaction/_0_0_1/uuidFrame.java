/*
 * Plain holder of one BString slot and an int state, with no methods.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

public class uuidFrame {

    public BString _0;

    public int state;
}
