package app.util;

import java.io.Serializable;

/** A loader that computes each value from its key with a function. */
public final class FunctionAdapter4<K, V> extends Loader<K, V> implements Serializable {
    public static final long serialVersionUID = 0;
    public final Function5<K, V> computingFunction;

    public FunctionAdapter4(Function5<K, V> computingFunction) {
        this.computingFunction = Preconditions6.checkNotNull(computingFunction);
    }

    @Override
    public V load(K key) {
        return this.computingFunction.apply(Preconditions6.checkNotNull(key));
    }
}
