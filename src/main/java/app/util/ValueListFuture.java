/*
 * Combines a collection of futures into a single List result, keeping one element per holder it
 * receives.
 */
package app.util;

import java.util.Collections;
import java.util.List;

public final class ValueListFuture<V> extends ListBackedBuilder<V, List<V>> {
    public ValueListFuture(ImmutableCollection<? extends ComputedFuture<? extends V>> immutableCollection, boolean z) {
        super(immutableCollection, z);
        init();
    }

    @Override
    public List<V> createResult(List<ValueHolder<V>> list) {
        List values = Lists.newArrayListWithCapacity(list.size());
        for (ValueHolder<V> valueHolder : list) {
            // A null holder yields a null element, keeping positions aligned with the input; the
            // returned list cannot be modified.
            values.add(valueHolder != null ? valueHolder.value : null);
        }
        return Collections.unmodifiableList(values);
    }
}
