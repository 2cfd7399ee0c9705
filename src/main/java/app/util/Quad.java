package app.util;

/** A fit that matches the heights of the two views: it compares their current heights. */
public class Quad extends QuadShape {
    public Quad(float startScale, float endScale, float startWidth, float startHeight, float endWidth,
            float endHeight) {
        super(startScale, endScale, startWidth, startHeight, endWidth, endHeight, startHeight, endHeight);
    }
}
