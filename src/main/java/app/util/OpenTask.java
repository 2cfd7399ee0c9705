package app.util;

/** A connection's transport is ready: the connection starts using it. */
public final class OpenTask implements Runnable {
    public final SocketConnectionHandler handler;

    public OpenTask(SocketConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Connection3.transportReady(handler.owner, handler.session);
    }
}
