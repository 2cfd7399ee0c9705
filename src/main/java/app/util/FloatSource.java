/*
 * Supplies one float value on demand through getValue.
 */
package app.util;

public interface FloatSource {
    float getValue();
}
