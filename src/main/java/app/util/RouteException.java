package app.util;

import java.io.IOException;

/** Connecting over a route failed; holds the first failure and, suppressed, the later ones. */
public final class RouteException extends RuntimeException {

    public final IOException firstException;
    public IOException lastException;

    public RouteException(IOException cause) {
        super(cause);
        this.firstException = cause;
        this.lastException = cause;
    }

    public IOException getFirstConnectException() {
        return firstException;
    }

    public IOException getLastConnectException() {
        return lastException;
    }

    public void addConnectException(IOException e) {
        firstException.addSuppressed(e);
        lastException = e;
    }
}
