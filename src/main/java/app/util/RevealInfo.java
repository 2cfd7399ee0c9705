/*
 * Mutable centre and radius of a circular reveal; INVALID_RADIUS is Float.MAX_VALUE.
 */
package app.util;

/** A circular reveal: its centre and radius. */
public class RevealInfo {
    public static final float INVALID_RADIUS = Float.MAX_VALUE;

    public float centerX;
    public float centerY;
    public float radius;

    public RevealInfo(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }
}
