package app.util;

/** Base of the forwarding wrappers: each hands its calls to {@link #delegate()}. */
public abstract class ForwardingObject {

    public ForwardingObject() {
    }

    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
