/*
 * Like LocalProtocol__init_Frame with two extra string slots, _5 and _7, so four strings in all.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:RemoteProtocol

public class RemoteProtocol__init_Frame {
    public Object _1;
    public MapValue $__self;
    public BString _2;
    public BString _4;
    public BString _5;
    public BString _7;
    public int state;
}
