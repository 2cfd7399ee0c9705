/*
 * Holds one eagerly created SharedState and one InstanceProvider as static singletons, each
 * returned by its accessor.
 */
package app.util;

public final class InstanceHolder {

    public static final SharedState instance = new SharedState();

    public static SharedState getInstance() {
        return instance;
    }

    public static final InstanceProvider PROVIDER = new InstanceProvider();

    public static InstanceProvider create() {
        return PROVIDER;
    }
}
