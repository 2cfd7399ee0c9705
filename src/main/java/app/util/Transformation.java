package app.util;

/** The mobile network subtype of a connection. */
public final class Transformation {
}
