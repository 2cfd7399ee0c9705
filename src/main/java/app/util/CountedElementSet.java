package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A multiset whose contents will never change.
 */
public abstract class CountedElementSet<E>
    extends ImmutableCollection<E>
    implements wEr<E> {
  /**
   * Returns the empty immutable multiset.
   */
  public static <E> CountedElementSet<E> empty() {
    return (CountedElementSet<E>) RegularImmutableSet.EMPTY;
  }

  /**
   * Returns an immutable multiset containing a single element.
   */
  public static <E> CountedElementSet<E> of(E element){
    return ofArray(element);
  }

  /**
   * Returns an immutable multiset containing the given elements.
   */
  public static <E> CountedElementSet<E> of(E e1, E e2){
    return ofArray(e1, e2);
  }

  /**
   * Returns an immutable multiset containing the given elements.
   */
  public static <E> CountedElementSet<E> of(E e1, E e2, E e3){
    return ofArray(e1, e2, e3);
  }

  /**
   * Returns an immutable multiset containing the given elements.
   */
  public static <E> CountedElementSet<E> of(E e1, E e2, E e3, E e4){
    return ofArray(e1, e2, e3, e4);
  }

  /**
   * Returns an immutable multiset containing the given elements.
   */
  public static <E> CountedElementSet<E> of(E e1, E e2, E e3, E e4, E e5){
    return ofArray(e1, e2, e3, e4, e5);
  }

  /**
   * Returns an immutable multiset containing the given elements.
   */
  public static <E> CountedElementSet<E> ofVarargs(E e1, E e2, E e3, E e4, E e5, E e6, E... others){
    return new ImmutableMultisetBuilder<E>()
        .add(e1)
        .add(e2)
        .add(e3)
        .add(e4)
        .add(e5)
        .add(e6)
        .addAll(others)
        .build();
  }

  /**
   * Returns an immutable multiset containing the given elements.
   */
  public static <E> CountedElementSet<E> copyOfArray(E[] elements){
    return ofArray(elements);
  }

  /**
   * Returns an immutable multiset containing the given elements. A multiset of this type that is
   * not a partial view is returned as it is.
   */
  public static <E> CountedElementSet<E> copyOf(Iterable<? extends E> elements){
    if (elements instanceof CountedElementSet){
      CountedElementSet<E> result = (CountedElementSet<E>) elements;
      if (!result.isPartialView()) {
        return result;
      }
    }

    ImmutableMultisetBuilder<E> builder = new ImmutableMultisetBuilder<E>(CountedItems.sizeOf(elements));
    builder.addAll(elements);
    return builder.build();
  }

  /**
   * Returns an immutable multiset containing the given elements.
   */
  public static <E> CountedElementSet<E> copyOfIterator(Iterator<? extends E> elements) {
    return new ImmutableMultisetBuilder<E>().addAll(elements).build();
  }

  public static <E> CountedElementSet<E> ofArray(E... elements){
    return new ImmutableMultisetBuilder<E>().addAll(elements).build();
  }

  /**
   * Returns an immutable multiset containing the given entries.
   */
  public static <E> CountedElementSet<E> copyOfEntries(
      Collection<? extends MultisetEntry<? extends E>> entries) {
    ImmutableMultisetBuilder<E> builder = new ImmutableMultisetBuilder<E>(entries.size());
    for (MultisetEntry<? extends E> entry : entries) {
      builder.addCopies(entry.getElement(), entry.getCount());
    }
    return builder.build();
  }

  /**
   * Returns a new builder.
   */
  public static <E> ImmutableMultisetBuilder<E> builder() {
    return new ImmutableMultisetBuilder<E>();
  }

  /** Returns an unmodifiable iterator across the elements in this multiset. */
  @Override public GSr<E> iterator() {
    final GSr<MultisetEntry<E>> entryIterator = entrySet().iterator();
    return new MultisetIterator2(this, entryIterator);
  }

  public abstract MultisetEntry<E> getEntry(int index);

  @Override
  public ImmutableList<E> elementSet2(){
    ImmutableList<E> list = cachedElementSet;
    return (list == null) ? (cachedElementSet = asImmutableList()) : list;
  }

  @Override
  public boolean contains(@NullableDecl Object element) {
    return count(element) > 0;
  }

  @Override
  @Deprecated
  public final int add2(E element, int occurrences) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final int removeCount(Object element, int occurrences) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final int setCount(E element, int count) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean setCountIfEquals(E element, int oldCount, int newCount) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    for (MultisetEntry<E> entry : entrySet()) {
      Arrays.fill(dst, offset, offset + entry.getCount(), entry.getElement());
      offset += entry.getCount();
    }
    return offset;
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    return CountedItems.equalsImpl(this, object);
  }

  /**
   * Returns a hash code for this multiset, computed from the entry set
   * (see {@link #entrySet()}).
   */
  @Override
  public int hashCode() {
    return Sets.hashCodeImpl(entrySet());
  }

  /**
   * Returns a string representation of this multiset.
   */
  @Override
  public String toString() {
    return entrySet().toString();
  }

  /**
   * Returns the set of distinct elements of this multiset.
   */
  @Override
  public abstract ElementFilter<E> elementSet();

  /**
   * Returns a view of the contents of this multiset, grouped into
   * {@code MultisetEntry} instances, each providing an element of the multiset and the
   * count of that element. The view is created on first use and cached.
   */
  @Override public ElementFilter<MultisetEntry<E>> entrySet() {
    ElementFilter<MultisetEntry<E>> es = cachedEntrySet;
    return (es == null) ? (cachedEntrySet = createEntrySet()) : es;
  }

  @Override
  public abstract Object serializedForm();

  private ElementFilter<MultisetEntry<E>> createEntrySet() {
    return isEmpty() ? ElementFilter.empty() : new EntryMultisetView(this);
  }

  @LazyInit public transient ImmutableList<E> cachedElementSet;
  @LazyInit public transient ElementFilter<MultisetEntry<E>> cachedEntrySet;
}
