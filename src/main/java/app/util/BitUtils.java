package app.util;

/** The base of the empty task. */
public abstract class BitUtils {
}
