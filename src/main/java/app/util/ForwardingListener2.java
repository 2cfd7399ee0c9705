/*
 * Forwards each ResultPoint event to a ChainedSubmitter delegate that can be swapped at any time
 * or left null.
 */
package app.util;

public class ForwardingListener2 implements EventListener2 {

    public ChainedSubmitter delegate;

    public ForwardingListener2(ChainedSubmitter delegate) {
        this.delegate = delegate;
    }

    public ForwardingListener2() {

    }

    public ChainedSubmitter getDelegate() {
        return delegate;
    }

    public void setDelegate(ChainedSubmitter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEvent(ResultPoint point) {
        // Reads the field once so the null check and the call see the same delegate.
        ChainedSubmitter delegate = this.delegate;
        if (delegate != null) {
            delegate.onEvent(point);
        }
    }
}
