package app.util;

/**
 * How a start and an end view are fitted into one container at a moment of a transition: the scale
 * of each, their current sizes, and the two sizes the fit compares.
 */
public class QuadShape {
    public final float startShadowSize;
    public final float endShadowSize;
    public final float startWidth;
    public final float startHeight;
    public final float endWidth;
    public final float endHeight;
    public final float width;
    public final float height;

    public QuadShape(float startScale, float endScale, float startWidth, float startHeight, float endWidth,
            float endHeight, float width, float height) {
        this.startShadowSize = startScale;
        this.endShadowSize = endScale;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.endWidth = endWidth;
        this.endHeight = endHeight;
        this.width = width;
        this.height = height;
    }
}
