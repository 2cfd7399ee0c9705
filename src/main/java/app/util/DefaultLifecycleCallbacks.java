package app.util;

/** Default {@link LifecycleCallbacks}. */
public class DefaultLifecycleCallbacks extends LifecycleCallbacks {}
