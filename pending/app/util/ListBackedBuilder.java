package app.util;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ListBackedBuilder<V, C> extends EventDispatcher2<V, C> {
    public List<PresentValue<V>> values;

    public ListBackedBuilder(ImmutableCollection<? extends ComputedFuture<? extends V>> futures,
            boolean allMustSucceed) {
        super(futures, allMustSucceed, true);

        List maybeList = (List) (futures.isEmpty()
                ? EmptyLists.emptyList()
                : ListFactory.newArrayListWithCapacity(futures.size()));
        for (int i = 0; i < futures.size(); i++) {
            maybeList.add(null);
        }
        values = maybeList;

    }

    @Override
    public final void setAt(int index, @NullableDecl V value) {
        List<PresentValue<V>> localValues = values;
        if (localValues != null) {
            localValues.set(index, new PresentValue<V>(value));
        }
    }

    @Override
    public final void buildResult() {
        List<PresentValue<V>> localValues = values;
        if (localValues != null) {
            setResult(createResult(localValues));
        }
    }

    public abstract C createResult(List<PresentValue<V>> values);

    @Override
    public void clearState(ReleaseReason newState) {
        super.clearState(newState);
        values = null;
    }
}
