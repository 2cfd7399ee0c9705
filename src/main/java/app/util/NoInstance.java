/*
 * Final class with no members; only its implicit default constructor exists.
 */
package app.util;

public final class NoInstance {
}
