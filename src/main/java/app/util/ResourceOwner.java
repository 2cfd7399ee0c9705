package app.util;

/** Lets go of a target that a preload kept. */
public interface ResourceOwner {
    void releaseResource(ResourceTarget<?> target);
}
