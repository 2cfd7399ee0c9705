/*
 * Exposes a connection's socket, an optional session that may be null, its route input and its
 * content-type output.
 */
package app.util;

import java.net.Socket;

import javax.annotation.Nullable;

public interface ConnectionHandle {
    Socket getSocket();

    @Nullable
    Connection getSession();

    RouteInfo getInput();

    ContentTypes getOutput();
}
