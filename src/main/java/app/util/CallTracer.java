package app.util;

/** Follows one client stream for the call it was created for, through the follower it wraps. */
public class CallTracer extends DelegatingEventSink {
    public final LifecycleCallbacks delegate;

    public CallTracer(LifecycleCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public LifecycleCallbacks delegate() {
        return delegate;
    }
}
