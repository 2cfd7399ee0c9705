/*
 * Exposes a throwable's stack frames as a read-only List. The size and each element are fetched
 * through MethodInvoker on every call rather than copied, and the add and set inherited from
 * AbstractList throw UnsupportedOperationException.
 */
package app.util;

import java.util.AbstractList;

public class StackTraceList extends AbstractList<StackTraceElement> {
    public final Throwable throwable;

    public StackTraceList(Throwable throwable) {
        this.throwable = throwable;
    }

    // Each element is fetched through MethodInvoker with the wrapped throwable.
    @Override
    public StackTraceElement get(int i) {
        return (StackTraceElement) MethodInvoker.invoke(MethodInvoker.getElementMethod(), MethodInvoker.getTarget(), new Object[]{this.throwable, i});
    }

    @Override
    public int size() {
        // The returned Integer is unboxed, so a null result here would throw NullPointerException.
        return (Integer) MethodInvoker.invoke(MethodInvoker.getSizeMethod(), MethodInvoker.getTarget(), new Object[]{this.throwable});
    }
}
