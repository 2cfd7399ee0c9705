/*
 * Contract for a network connection that exposes its socket, input, output and settings.
 */
package app.util;

import java.net.Socket;

public interface Connection {
    Socket getSocket();

    ConnectionInput getInput();

    ConnectionOutput getOutput();

    ConnectionSettings getSettings();
}
