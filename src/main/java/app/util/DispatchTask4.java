/*
 * Runnable that forwards one captured request to the buffered listener's delegate, passing the
 * status, response info and bundle stored at construction; the delegate is looked up when the task
 * runs, not when it is built.
 */
package app.util;

public class DispatchTask4 implements Runnable {
    public final BufferedListener buffered;
    public final RpcStatus status;
    public final ResponseInfo delegate;
    public final TypedBundle listener;

    public DispatchTask4(BufferedListener buffered, RpcStatus status, ResponseInfo delegate, TypedBundle listener) {
        this.buffered = buffered;
        this.status = status;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public void run() {
        BufferedListener.getDelegate(this.buffered).onRequest(this.status, this.delegate, this.listener);
    }
}
