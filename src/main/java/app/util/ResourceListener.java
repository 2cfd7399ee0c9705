package app.util;

/** Told when the last user of a shared resource lets it go. */
public interface ResourceListener {
    void onResourceReleased(Key key, CountedResource<?> resource);
}
