package app.util;

/** The part of a transition's progress over which something changes: from a start to an end fraction. */
public class Slot {
    public final float startValue;
    public final float endValue;

    public Slot(float startValue, float endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public float getStartValue() {
        return startValue;
    }

    public float getEndValue() {
        return endValue;
    }
}
