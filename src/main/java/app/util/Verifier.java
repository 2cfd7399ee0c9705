/*
 * Checks a boolean flag and reports whether it is ready.
 */
package app.util;

public interface Verifier {
    boolean verifyFlag(boolean flag);

    boolean isReady();
}
