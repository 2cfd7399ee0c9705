package app.util;

/** The circular reveal drawing of a layout that delegates it. */
public class RevealHelper extends CircularRevealHelper {
    public RevealHelper(CanvasDrawable target) {
        super(target);
    }
}
