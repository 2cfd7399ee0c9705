package app.util;

/** The growing scale animation of a fade-through, set up step by step. */
public class ViewTransitionBuilder extends ScaleSettings {
    public ViewTransitionBuilder() {
        super(true);
    }

    /** Whether the view also scales as it disappears. */
    public void setCrossFadeEnabled(boolean scaleOnDisappear) {
        this.scaleOnDisappear = scaleOnDisappear;
    }

    public void setScale(float startScale) {
        setStartScale(startScale);
    }
}
