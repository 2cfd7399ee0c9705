/*
 * drawAt only sets the bounds offset to (startX, 0), drawAtHalf passes half of startX as origin,
 * and isClipped is always false.
 */
package app.util;

public class Renderer2 {
    @Deprecated
    public void drawAtHalf(float startX, float y, DrawableBounds bounds) {
        drawAt(startX, startX / 2.0f, y, bounds);
    }

    public void drawAt(float startX, float origin, float y, DrawableBounds bounds) {
        bounds.setOffset(startX, 0.0f);
    }

    public boolean isClipped() {
        return false;
    }
}
