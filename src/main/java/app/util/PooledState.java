package app.util;

/**
 * Temporary state that {@link ObjectPool2} hands out and takes back for reuse.
 */
public class PooledState {
}
