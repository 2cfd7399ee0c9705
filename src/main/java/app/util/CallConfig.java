package app.util;

/** Call options as interceptors receive them (see {@link BooleanSource}). */
public class CallConfig extends BooleanSource {
}
