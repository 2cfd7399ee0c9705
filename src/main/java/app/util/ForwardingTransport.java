package app.util;

/** A channel builder that hands its work to another one. */
public abstract class ForwardingTransport<T extends ForwardingTransport<T>> extends Transport<T> {
    public abstract Transport<?> getDelegate();
}
