/*
 * Every callback is an empty no-op, so subclasses override only the call events they need; T is
 * the type handed to onMessage.
 */
package app.util;

public abstract class CallListener<T> {
    public void onReady() {}
    public void onHeaders(TypedBundle headers) {}
    public void onMessage(T message) {}
    public void onClose(RpcStatus status, TypedBundle trailers) {}
    public void onResult(Object message) {}
    public void onHalfClose() {}
    public void onCancel() {}
    public void onComplete() {}
    public void onStart() {}
}
