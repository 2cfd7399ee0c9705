package app.util;

/** Marks the constructor of {@link RadioCheckListener} that its group calls. */
public final class ChoiceGroupMarker {
    private ChoiceGroupMarker() {
    }
}
