package app.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class WrappedCollection extends AbstractCollection {

  @NullableDecl public final Object key;
  public Collection delegate;
  public final MultiMapOwner map;
  @NullableDecl public final WrappedCollection ancestor;
  @NullableDecl public final Collection ancestorDelegate;

  public WrappedCollection(MultiMapOwner map, Object key, Collection delegate,
      WrappedCollection ancestor) {
    this.map = map;
    this.key = key;
    this.delegate = delegate;
    this.ancestor = ancestor;
    this.ancestorDelegate = (ancestor == null) ? null : ancestor.getDelegate();
  }

  /**
   * If the delegate collection is empty, but the multimap has values for the key,
   * replace
   * the delegate with the new collection for the key.
   *
   * <p>
   * For a subcollection, refresh its ancestors and validate that the ancestor
   * delegate hasn't
   * changed.
   */
  public void refreshIfNeeded() {
    if (ancestor != null) {
      ancestor.refreshIfNeeded();
      if (ancestor.getDelegate() != ancestorDelegate) {
        throw new ConcurrentModificationException();
      }
    } else if (delegate.isEmpty()) {
      Collection newDelegate = (Collection) MultiMapOwner.getMap(map).get(key);
      if (newDelegate != null) {
        delegate = newDelegate;
      }
    }
  }

  /**
   * If collection is empty, remove it from the owner's map. For
   * subcollections, check whether the ancestor collection is empty.
   */
  public void removeIfEmpty() {
    if (ancestor != null) {
      ancestor.removeIfEmpty();
    } else if (delegate.isEmpty()) {
      MultiMapOwner.getMap(map).remove(key);
    }
  }

  public Object getKey() {
    return key;
  }

  /**
   * Add the delegate to the map. Other {@code WrappedCollection} methods should
   * call
   * this method after adding elements to a previously empty collection.
   *
   * <p>
   * Subcollection add the ancestor's delegate instead.
   */
  public void addToOwnerIfAbsent() {
    if (ancestor != null) {
      ancestor.addToOwnerIfAbsent();
    } else {
      MultiMapOwner.getMap(map).put(key, delegate);
    }
  }

  @Override
  public int size() {
    refreshIfNeeded();
    return delegate.size();
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    if (object == this) {
      return true;
    }
    refreshIfNeeded();
    return delegate.equals(object);
  }

  @Override
  public int hashCode() {
    refreshIfNeeded();
    return delegate.hashCode();
  }

  @Override
  public String toString() {
    refreshIfNeeded();
    return delegate.toString();
  }

  public Collection getDelegate() {
    return delegate;
  }

  @Override
  public Iterator iterator() {
    refreshIfNeeded();
    return new WrappedIterator(this);
  }

  @Override
  public boolean add(Object value) {
    refreshIfNeeded();
    boolean wasEmpty = delegate.isEmpty();
    boolean changed = delegate.add(value);
    if (changed) {
      MultiMapOwner.incrementSize(map);
      if (wasEmpty) {
        addToOwnerIfAbsent();
      }
    }
    return changed;
  }

  public WrappedCollection getParentCollection() {
    return ancestor;
  }

  @Override
  public boolean addAll(Collection collection) {
    if (collection.isEmpty()) {
      return false;
    }
    int oldSize = size(); // calls refreshIfNeeded
    boolean changed = delegate.addAll(collection);
    if (changed) {
      int newSize = delegate.size();
      MultiMapOwner.adjustSize(map, newSize - oldSize);
      if (oldSize == 0) {
        addToOwnerIfAbsent();
      }
    }
    return changed;
  }

  @Override
  public boolean contains(Object o) {
    refreshIfNeeded();
    return delegate.contains(o);
  }

  @Override
  public boolean containsAll(Collection c) {
    refreshIfNeeded();
    return delegate.containsAll(c);
  }

  @Override
  public void clear() {
    int oldSize = size(); // calls refreshIfNeeded
    if (oldSize == 0) {
      return;
    }
    delegate.clear();
    MultiMapOwner.removeSize(map, oldSize);
    removeIfEmpty();
  }

  @Override
  public boolean remove(Object o) {
    refreshIfNeeded();
    boolean changed = delegate.remove(o);
    if (changed) {
      MultiMapOwner.decrementSize(map);
      removeIfEmpty();
    }
    return changed;
  }

  @Override
  public boolean removeAll(Collection c) {
    if (c.isEmpty()) {
      return false;
    }
    int oldSize = size(); // calls refreshIfNeeded
    boolean changed = delegate.removeAll(c);
    if (changed) {
      int newSize = delegate.size();
      MultiMapOwner.adjustSize(map, newSize - oldSize);
      removeIfEmpty();
    }
    return changed;
  }

  @Override
  public boolean retainAll(Collection c) {
    Preconditions6.checkNotNull(c);
    int oldSize = size(); // calls refreshIfNeeded
    boolean changed = delegate.retainAll(c);
    if (changed) {
      int newSize = delegate.size();
      MultiMapOwner.adjustSize(map, newSize - oldSize);
      removeIfEmpty();
    }
    return changed;
  }
}
