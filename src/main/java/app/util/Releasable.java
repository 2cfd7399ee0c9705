/*
 * Single-callback contract for objects that are told when they are released.
 */
package app.util;

public interface Releasable {

    void onRelease();
}
