/*
 * Holds four float edges and an x and y offset, each assigned once in the constructor and
 * immutable afterwards.
 */
package app.util;

public class FloatBox2
{
    public final float top;
    public final float left;
    public final float right;
    public final float bottom;
    public final float offsetX;
    public final float offsetY;

    /**
     * Takes left before top, which differs from the field declaration order.
     */
    public FloatBox2(float left, float top, float right, float bottom, float offsetX, float offsetY)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
