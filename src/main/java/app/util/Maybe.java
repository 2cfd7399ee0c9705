package app.util;

import java.io.Serializable;
import java.util.Set;

/** A reference that holds a value or is absent. */
public abstract class Maybe<T> implements Serializable {

    public abstract boolean isPresent();

    /** The value; only for a present reference. */
    public abstract T get();

    public abstract T orElse(T defaultValue);

    public abstract Maybe<T> orElseMaybe(Maybe<? extends T> secondChoice);

    public abstract T orElseGet(Factory<? extends T> factory);

    public abstract T orNull();

    public abstract Set<T> asSet();

    public abstract <V> Maybe<V> transform(Function2<? super T, V> function);
}
