package app.util;

/** A store of cached grammars that can hand itself out as a registry. */
public abstract class AbstractCacheStore {
    public abstract Registry2 asCacheStore();

    public abstract boolean isEmpty();
}
