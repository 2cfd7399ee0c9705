package app.util;

/** A combining step whose result is another closing future; it reads its inputs through the runner. */
public interface AsyncLoader<V> {
    ClosingFuture<V> load(Context2 closer, AsyncRunner runner) throws Exception;
}
