package app.util;

public final class MathUtils2 {
    private MathUtils2() {
    }

    /** Whether a is at least b, allowing for the given rounding error. */
    public static boolean isAtLeast(float a, float b, float epsilon) {
        return a + epsilon >= b;
    }

    /** Distance from the point to the farthest corner of the rectangle. */
    public static float distanceToFurthestCorner(float pointX, float pointY, float left, float top, float right,
            float bottom) {
        return Math.max(Math.max(distance(pointX, pointY, left, top), distance(pointX, pointY, right, top)),
                Math.max(distance(pointX, pointY, right, bottom), distance(pointX, pointY, left, bottom)));
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
