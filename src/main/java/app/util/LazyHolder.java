/*
 * Keeps one shared StringSupplier, which is created when this class is initialized.
 */
package app.util;

public final class LazyHolder {
    public static final StringSupplier INSTANCE = new StringSupplier();

    private LazyHolder() {
    }

    public static StringSupplier getInstance() {
        return INSTANCE;
    }
}
