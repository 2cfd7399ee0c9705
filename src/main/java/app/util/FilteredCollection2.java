package app.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A filtered view of a collection.
 *
 * <p>In this implementation, changes in the filtered collection are reflected in the underlying
 * collection (and vice-versa). If the underlying collection is modified while iterating over the
 * filtered collection, the results of the iteration are undefined.
 *
 * <p>Many of the filtered collection's methods, such as {@code size}, iterate across every element
 * in the underlying collection and determine which elements satisfy the filter.
 */
public class FilteredCollection2<E> extends AbstractCollection<E> {
  public final Collection<E> unfiltered;
  public final Matcher3<? super E> predicate;

  public FilteredCollection2(Collection<E> unfiltered, Matcher3<? super E> predicate) {
    this.unfiltered = unfiltered;
    this.predicate = predicate;
  }

  public FilteredCollection2<E> filter(Matcher3<? super E> newPredicate) {
    return new FilteredCollection2<>(unfiltered, Matchers.bothOf(predicate, newPredicate));
  }

  @Override
  public boolean add(E element) {
    Preconditions6.checkArgument(predicate.test(element));
    return unfiltered.add(element);
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    for (E element : collection) {
      Preconditions6.checkArgument(predicate.test(element));
    }
    return unfiltered.addAll(collection);
  }

  @Override
  public void clear() {
    ArrayUtils2.removeIf(unfiltered, predicate);
  }

  @Override
  public boolean contains(@NullableDecl Object element) {
    // `element` can't be of type E because this method is inherited from Collection.
    if (CollectionChecks.isContainedIn(unfiltered, element)) {
      @SuppressWarnings("unchecked") // element is in the unfiltered collection
      E e = (E) element;
      return predicate.test(e);
    }
    return false;
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    return CollectionChecks.containsAllElements(this, collection);
  }

  @Override
  public boolean isEmpty() {
    return !ArrayUtils2.any(unfiltered, predicate);
  }

  @Override
  public Iterator<E> iterator() {
    return IteratorSupport.filter(unfiltered.iterator(), predicate);
  }

  @Override
  public boolean remove(Object element) {
    // `element` can't be of type E because this method is inherited from Collection.
    return contains(element) && unfiltered.remove(element);
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    boolean changed = false;
    Iterator<E> iterator = unfiltered.iterator();
    while (iterator.hasNext()) {
      E element = iterator.next();
      if (predicate.test(element) && collection.contains(element)) {
        iterator.remove();
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    boolean changed = false;
    Iterator<E> iterator = unfiltered.iterator();
    while (iterator.hasNext()) {
      E element = iterator.next();
      if (predicate.test(element) && !collection.contains(element)) {
        iterator.remove();
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public int size() {
    int size = 0;
    for (E e : unfiltered) {
      if (predicate.test(e)) {
        size++;
      }
    }
    return size;
  }

  @Override
  public Object[] toArray() {
    // copy first so filtering happens once
    return ListSupport.fromIterator(iterator()).toArray();
  }

  @Override
  public <T> T[] toArray(T[] array) {
    // copy first so filtering happens once
    return ListSupport.fromIterator(iterator()).toArray(array);
  }
}
