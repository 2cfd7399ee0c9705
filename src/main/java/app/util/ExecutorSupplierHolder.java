/*
 * Holds one shared DefaultExecutorSupplier, created when the class loads and returned by
 * instance().
 */
package app.util;

public final class ExecutorSupplierHolder {
    public static final DefaultExecutorSupplier INSTANCE = new DefaultExecutorSupplier();

    private ExecutorSupplierHolder() {
    }

    public static DefaultExecutorSupplier instance() {
        return INSTANCE;
    }
}
