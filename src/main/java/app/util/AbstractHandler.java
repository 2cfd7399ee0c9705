/*
 * Abstract callback base: subclasses handle incoming TypedBundle events and RpcStatus results.
 */
package app.util;

public abstract class AbstractHandler {
    public abstract void onEventReceived(TypedBundle event);

    public abstract void onResultReceived(RpcStatus result);
}
