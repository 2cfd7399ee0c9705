package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Tests an inverse map's entry (value to key) with the predicate on the forward entries (key to value). */
public class InvertedEntryMatcher<K, V> implements Matcher3<Map.Entry<V, K>> {
    public final Matcher3<? super Map.Entry<K, V>> forward;

    public InvertedEntryMatcher(Matcher3<? super Map.Entry<K, V>> forward) {
        this.forward = forward;
    }

    @Override
    public boolean test(@NullableDecl Map.Entry<V, K> entry) {
        return forward.test(EntryIterators.immutableEntry(entry.getValue(), entry.getKey()));
    }
}
