package app.util;

/** What a {@link StrokeShape} outlines. */
public interface ShapeOwner {
}
