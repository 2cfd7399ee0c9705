/*
 * Immutable pair of float coordinates; xOf and yOf are static forms of getX and getY that take the
 * point as their argument.
 */
package app.util;

public class PointF2 {
    public final float x;
    public final float y;

    public static float xOf(PointF2 item) {
        return item.getX();
    }

    public static float yOf(PointF2 item) {
        return item.getY();
    }

    public PointF2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }
}
