package app.util;

/** Base of the empty marker classes. */
public class MarkerBase {
}
