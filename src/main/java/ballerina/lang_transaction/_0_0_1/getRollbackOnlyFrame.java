package ballerina.lang_transaction._0_0_1;

/**
 * Saved locals of getRollbackOnly when its native call yields. state holds the resume case.
 */
public class getRollbackOnlyFrame {
    public boolean _0;
    public int state;
}
