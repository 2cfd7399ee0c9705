package app.util;

/** Intercepts the calls made under a chosen config (see {@link ResultHolder4}). */
public interface qhU {
}
