/*
 * Immutable group of four points, read through two sets of static accessors over the same fields.
 * Both the letters X to W and the ordinals First to Fourth map to first, second,
 * firstControlPoint1 and firstControlPoint2, in that order.
 */
package app.util;

public class ZpQuad {
    public final PointF2 first;


    public final PointF2 firstControlPoint1;




    public final PointF2 firstControlPoint2;


    public final PointF2 second;

    public static PointF2 getX(final ZpQuad zpQuad) {
        return zpQuad.first;
    }

    public static PointF2 getY(final ZpQuad zpQuad) {
        return zpQuad.second;
    }

    public static PointF2 getZ(final ZpQuad zpQuad) {
        return zpQuad.firstControlPoint1;
    }

    public static PointF2 getW(final ZpQuad zpQuad) {
        return zpQuad.firstControlPoint2;
    }

    /**
     * Arguments come in the order first, second, then both control points, which differs from the
     * order the fields are declared in.
     */
    public ZpQuad(final PointF2 first, final PointF2 second, final PointF2 firstControlPoint1, final PointF2 firstControlPoint2) {
        this.first = first;
        this.second = second;
        this.firstControlPoint1 = firstControlPoint1;
        this.firstControlPoint2 = firstControlPoint2;
    }

    /**
     * The listener argument is ignored; only the four points are kept.
     */
    public ZpQuad(final PointF2 pointF2, final PointF2 pointF3, final PointF2 pointF4, final PointF2 pointF5, final FractionUpdateListener fractionUpdateListener) {
        this(pointF2, pointF3, pointF4, pointF5);
    }

    public static PointF2 getFirst(final ZpQuad zpQuad) {
        return zpQuad.first;
    }

    public static PointF2 getSecond(final ZpQuad zpQuad) {
        return zpQuad.second;
    }

    public static PointF2 getThird(final ZpQuad zpQuad) {
        return zpQuad.firstControlPoint1;
    }

    public static PointF2 getFourth(final ZpQuad zpQuad) {
        return zpQuad.firstControlPoint2;
    }
}
