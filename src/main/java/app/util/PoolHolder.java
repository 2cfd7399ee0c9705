package app.util;

/** The byte-array pool that a request context hands to decoders. */
public interface PoolHolder {
}
