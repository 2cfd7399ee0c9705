/*
 * Presents the owner's multimap as a map from each key to the values that pass an
 * EquivalencePredicate for that owner and key. Reads and removals go straight to the underlying
 * multimap's asMap view, so changes show up in both. The key set, entry set and values collection
 * are separate helper types that are handed this view.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MultimapAsMapView extends ViewCachingMap {

  public final MultimapWrapper owner;

  public MultimapAsMapView(MultimapWrapper owner) {
    this.owner = owner;
  }

  @Override
  public boolean containsKey(@NullableDecl Object key) {
    // Relies on get returning null both for absent keys and for keys whose values are all filtered
    // out.
    return get(key) != null;
  }

  @Override
  public void clear() {
    owner.clear();
  }

  @Override
  public Collection get(@NullableDecl Object key) {
    Collection result = (Collection) owner.multimap.asMap().get(key);
    if (result == null) {
      return null;
    }

    // A key whose values are all rejected reports null, like an absent key, rather than an empty
    // collection.
    result = MultimapWrapper.filterCollection(result, new EquivalencePredicate(owner, key));
    return result.isEmpty() ? null : result;
  }

  @Override
  public Collection remove(@NullableDecl Object key) {
    Collection collection = (Collection) owner.multimap.asMap().get(key);
    if (collection == null) {
      return null;
    }

    // Matching values are removed through the iterator from the live backing collection and
    // gathered here, so the caller gets the removed values while the multimap loses them.
    List valueList = Lists.newArrayList();
    Iterator itr = collection.iterator();
    while (itr.hasNext()) {
      Object v = itr.next();
      if (MultimapWrapper.matchesEntry(owner, key, v)) {
        itr.remove();
        valueList.add(v);
      }
    }

    if (valueList.isEmpty()) {
      return null;
    }
    // Set-valued multimaps return an unmodifiable set and all others an unmodifiable list.
    return (owner.multimap instanceof SetValuedMultimap)
        ? Collections.unmodifiableSet(Sets.copyToSet(valueList))
        : Collections.unmodifiableList(valueList);
  }

  @Override
  public Set createKeySet() {
    return new DelegatingKeySet(this);
  }

  @Override
  public Set createEntrySet() {
    return new MultimapEntrySet(this);
  }

  @Override
  public Collection createValues() {
    return new AsMapValues(this);
  }
}
