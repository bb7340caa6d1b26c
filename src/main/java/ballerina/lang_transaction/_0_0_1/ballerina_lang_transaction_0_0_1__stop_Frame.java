package ballerina.lang_transaction._0_0_1;

/**
 * Saved result of the module stop across a yield, and the case to resume at.
 */
public class ballerina_lang_transaction_0_0_1__stop_Frame {
    public Object _0;
    public int state;
}
