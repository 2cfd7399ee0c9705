/*
 * Collects the results of a fixed collection of futures into a list with one slot per future. When
 * all have completed, it hands the list to createResult and sets the result. Each value is wrapped
 * in ValueHolder, so a null result is stored as a non-null holder. Once releaseResources nulls the
 * list, later collectValue and handleAllCompleted calls do nothing.
 */
package app.util;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ListBackedBuilder<V, C> extends EventDispatcher2<V, C> {
    public List<ValueHolder<V>> values;

    public ListBackedBuilder(ImmutableCollection<? extends ComputedFuture<? extends V>> futures,
            boolean allMustSucceed) {
        super(futures, allMustSucceed, true);

        // Empty input gets ImmutableList.of(), since no slot is ever set. Otherwise the list is
        // pre-sized and padded with nulls, so set(index) works for every future's index.
        List maybeList = (List) (futures.isEmpty()
                ? ImmutableList.of()
                : Lists.newArrayListWithCapacity(futures.size()));
        for (int i = 0; i < futures.size(); i++) {
            maybeList.add(null);
        }
        values = maybeList;

    }

    @Override
    public final void collectValue(int index, @NullableDecl V value) {
        // Reads the field once, so the null check and the use see the same list even if
        // releaseResources clears the field in between.
        List<ValueHolder<V>> localValues = values;
        if (localValues != null) {
            localValues.set(index, new ValueHolder<V>(value));
        }
    }

    @Override
    public final void handleAllCompleted() {
        List<ValueHolder<V>> localValues = values;
        if (localValues != null) {
            setResult(createResult(localValues));
        }
    }

    public abstract C createResult(List<ValueHolder<V>> values);

    @Override
    public void releaseResources(ReleaseReason newState) {
        super.releaseResources(newState);
        values = null;
    }
}
