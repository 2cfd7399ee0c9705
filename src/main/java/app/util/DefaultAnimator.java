package app.util;

/** The animator a {@link HideOnEndListener} hides a view for. */
public interface DefaultAnimator {
}
