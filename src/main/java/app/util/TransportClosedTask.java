package app.util;

/** A connection's transport has terminated: the connection forgets it, and ends when none is left. */
public final class TransportClosedTask implements Runnable {
    public final SocketConnectionHandler handler;

    public TransportClosedTask(SocketConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Connection3.transportTerminated(handler.owner, handler.session);
    }
}
