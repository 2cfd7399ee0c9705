package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Combines the results of the owner's two sources with a selector function.
 *
 * @param <KeyType1> Result type of the first source.
 * @param <KeyType2> Result type of the second source.
 * @param <V> Output type.
 */
public class SelectorAdapter<KeyType1, KeyType2, V> implements ResultMapper2<V> {
    public final SourceHolder<KeyType1, KeyType2> owner;
    public final ThrowingTriFunction<KeyType1, KeyType2, V> selector;

    public SelectorAdapter(SourceHolder<KeyType1, KeyType2> owner,
                     ThrowingTriFunction<KeyType1, KeyType2, V> selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @NullableDecl
    @Override
    public V compute(
            Context2 context,
            AsyncRunner runner)
            throws Exception {
        return selector.apply(context,
                runner.getResult(SourceHolder.getFirst(owner)),
                runner.getResult(SourceHolder.getSecond(owner))
        );
    }

    @Override
    public String toString() {
        return selector.toString();
    }
}
