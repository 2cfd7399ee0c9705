package app.util;

/** The call a config is chosen for (see {@link Converter3#createAdapter}). */
public interface CallRequest {
}
