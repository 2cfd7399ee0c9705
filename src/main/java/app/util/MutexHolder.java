package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Base of the synchronized views: a delegate and the lock its methods hold (the view itself when none is given). */
public class MutexHolder implements Serializable {
    public final Object delegate;

    public final Object mutex;

    public MutexHolder(Object delegate, @NullableDecl Object mutex) {
        this.delegate = Preconditions6.checkNotNull(delegate);
        this.mutex = (mutex == null) ? this : mutex;
    }

    public Object delegate() {
        return delegate;
    }

    @Override
    public String toString() {
        synchronized (mutex) {
            return delegate.toString();
        }
    }

    public static final long serialVersionUID = 0;
}
