/*
 * Supplies an unmodifiable set that merges values from single-element providers and from
 * collection providers, fetching each provider once per get call.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SetSupplier2<T> implements Callback6<Set<T>> {
  public static final Callback6<Set<Object>> emptySetProvider =
      ConstantCallbacks.of(Collections.<Object>emptySet());

  public static <T> Callback6<Set<T>> emptyProvider() {
    // The raw cast lets one shared empty-set callback serve every element type, since the set
    // holds no elements.
    return (Callback6) emptySetProvider;
  }

  public static <T> SetBuilder<T> builder(int elements, int collections) {
    return new SetBuilder<T>(elements, collections);
  }

  public final List<Provider<T>> elementProviders;
  public final List<Provider<Collection<T>>> collectionProviders;

  public SetSupplier2(List<Provider<T>> elementProviders,
      List<Provider<Collection<T>>> collectionProviders) {
    this.elementProviders = elementProviders;
    this.collectionProviders = collectionProviders;
  }

  @Override
  public Set<T> get() {
    int size = elementProviders.size();
    // Collections are fetched here and kept, so the last loop reuses them instead of calling each
    // provider a second time.
    List<Collection<T>> providedCollections =
        new ArrayList<Collection<T>>(collectionProviders.size());
    for (Provider<Collection<T>> collectionProvider : collectionProviders) {
      Collection<T> collection = collectionProvider.get();
      size += collection.size();
      providedCollections.add(collection);
    }
    // Presized with an upper bound: two element providers plus collections of sizes 3 and 4 give
    // 9, though duplicates may leave fewer entries.
    Set wrappers = CollectionUtils.newHashSetWithExpectedSize(size);
    for (Provider<T> elementProvider : elementProviders) {
      wrappers.add(Checks.checkNotNull(elementProvider.get()));
    }
    for (Collection<T> providedCollection : providedCollections) {
      for (T t : providedCollection) {
        wrappers.add(Checks.checkNotNull(t));
      }
    }
    return Collections.unmodifiableSet(wrappers);
  }
}
