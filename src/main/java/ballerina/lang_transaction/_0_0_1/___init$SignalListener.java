package ballerina.lang_transaction._0_0_1;

/**
 * The shutdown hook of the module: runs the stop sequence when the process exits.
 */
public class ___init$SignalListener extends Thread {

    @Override
    public void run() {
        ___init.$moduleStop();
    }
}
