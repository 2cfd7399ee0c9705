package app.util;

/** Marker type of a constructor that the compiled code calls with {@code null}. */
public final class HandlerContext {
    private HandlerContext() {
    }
}
