/*
 * A point that carries an estimated size (radius) and a count of the observations merged into it.
 */
package app.util;

public final class WeightedPoint extends ResultPoint {
    public final int count;
    public final float radius;

    public WeightedPoint(float x, float y, float radius) {
        this(x, y, radius, 1);
    }

    public WeightedPoint(float x, float y, float radius, int count) {
        super(x, y);
        this.radius = radius;
        this.count = count;
    }

    public float getRadius() {
        return this.radius;
    }

    public int getCount() {
        return this.count;
    }

    public boolean matches(float size, float y, float x) {
        // Rejects when either coordinate differs by more than size; note the arguments come as
        // size, y, x.
        if (Math.abs(y - getY()) > size || Math.abs(x - getX()) > size) {
            return false;
        }
        float abs = Math.abs(size - this.radius);
        // Accepted if size is within 1.0 of the radius or within the radius itself, e.g. radius 4
        // accepts sizes 0 to 8.
        return abs <= 1.0f || abs <= this.radius;
    }

    // averages this point with a new observation, weighted by the current count
    public WeightedPoint merge(float y, float x, float size) {
        int oldCount = this.count;
        int newCount = oldCount + 1;
        float divisor = (float) newCount;
        // For example, count 2 at x 10 merged with x 13 gives (2*10+13)/3 = 11 and count 3; y and
        // radius are averaged the same way.
        return new WeightedPoint(((((float) oldCount) * getX()) + x) / divisor, ((((float) oldCount) * getY()) + y) / divisor, ((((float) oldCount) * this.radius) + size) / divisor, newCount);
    }
}
