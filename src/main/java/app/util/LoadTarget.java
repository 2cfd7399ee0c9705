package app.util;

/** The target a request listener is told about. */
public interface LoadTarget<R> extends ResultSource<R> {
}
