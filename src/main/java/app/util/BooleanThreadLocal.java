/*
 * Per-thread boolean flag that starts as false in each thread.
 */
package app.util;

public class BooleanThreadLocal
extends ThreadLocal<Boolean> {

    public BooleanThreadLocal(EventDispatcher3 dispatcher) {
    }

    @Override
    public Boolean initialValue() {
        return false;
    }
}
