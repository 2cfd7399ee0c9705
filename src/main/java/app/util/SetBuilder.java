package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collects the providers of a set's single elements and of its collections. */
public final class SetBuilder<T> {
    public final List<Provider<T>> elementProviders;
    public final List<Provider<Collection<T>>> collectionProviders;

    public SetBuilder(int elements, int collections) {
        this.elementProviders = new ArrayList<>(elements);
        this.collectionProviders = new ArrayList<>(collections);
    }
}
