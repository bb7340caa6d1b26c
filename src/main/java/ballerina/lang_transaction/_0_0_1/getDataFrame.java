package ballerina.lang_transaction._0_0_1;

/**
 * Saved locals of getData when its native call yields. state holds the resume case.
 */
public class getDataFrame {
    public Object _0;
    public int state;
}
