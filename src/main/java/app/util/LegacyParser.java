package app.util;

/** The deprecated validator of a binding context; no provider here makes one. */
public interface LegacyParser {
}
