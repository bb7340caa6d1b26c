/*
 * Holds TransactionContext__init_'s saved locals: $__self keeps the map, _1 the result, and the
 * ten string slots _2 through _16 receive savedString0 through savedString9 in that order. state
 * decides which switch branch a restored call takes.
 */
package ballerina.lang_transaction._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

// @type transaction:TransactionContext

public class TransactionContext__init_Frame {
    public Object _1;
    public MapValue $__self;
    public BString _2;
    public BString _4;
    public BString _5;
    public BString _7;
    public BString _8;
    public BString _10;
    public BString _11;
    public BString _13;
    public BString _14;
    public BString _16;
    public int state;
}
