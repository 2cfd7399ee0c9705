package app.util;

/** A fit that matches the widths of the two views: it compares their current widths. */
public class ScaleSpec extends QuadShape {
    public ScaleSpec(float startScale, float endScale, float startWidth, float startHeight, float endWidth,
            float endHeight) {
        super(startScale, endScale, startWidth, startHeight, endWidth, endHeight, startWidth, endWidth);
    }
}
