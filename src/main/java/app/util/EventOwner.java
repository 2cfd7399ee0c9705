package app.util;

/** The source that posts session events to its callbacks. */
public interface EventOwner {
}
