package app.util;

/** The circular reveal a view shows now; an infinite radius means fully revealed. */
public class BackgroundState extends RevealInfo {
    public BackgroundState(float centerX, float centerY, float radius) {
        super(centerX, centerY, radius);
    }

    public BackgroundState(RevealInfo other) {
        super(other.centerX, other.centerY, other.radius);
    }

    public void set(RevealInfo other) {
        centerX = other.centerX;
        centerY = other.centerY;
        radius = other.radius;
    }

    public boolean isInvalid() {
        return radius == INVALID_RADIUS;
    }
}
