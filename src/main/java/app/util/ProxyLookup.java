package app.util;

/** Finds the proxy a channel connects through for an address; the channel holds it (see {@link PlayerState}). */
public interface ProxyLookup {
}
