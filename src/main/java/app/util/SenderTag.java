package app.util;

/** Marks the constructor of {@link AccessibilityEventSender} that its host calls. */
public final class SenderTag {
    private SenderTag() {
    }
}
