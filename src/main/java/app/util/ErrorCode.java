package app.util;

/**
 * A server stream's listener as the server starts it for a call ({@link ChainLoader#startCall}): the stream's
 * application side ({@link EngineHolder}) hands it the stream's frames and readiness ({@link ChangeListener}) and the
 * client's half-close.
 */
public interface ErrorCode extends ChangeListener, Task2 {
}
