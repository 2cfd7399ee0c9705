package app.util;

/** The base of option specifications. */
public interface BaseOptionSpec {
}
