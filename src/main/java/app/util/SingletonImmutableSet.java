/*
 * An immutable set that holds exactly one element and answers size, containment, iteration,
 * copying and string form directly from that element. It caches the element's hash code lazily in
 * a transient field, with 0 meaning not yet computed.
 */
package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;

public final class SingletonImmutableSet<E> extends ElementFilter<E> {
  public final transient E element;
  @LazyInit
  public transient int cachedHash;
  
  public SingletonImmutableSet(E element) {
    // This constructor rejects null; the two-argument one takes the element and a precomputed hash
    // without any check.
    this.element = Preconditions6.requireNonNull(element);
  }
  
  public SingletonImmutableSet(E element, int hashCode) {
    this.element = element;
    this.cachedHash = hashCode;
  }
  
  @Override
  public boolean contains(Object target) {
    return this.element.equals(target);
  }

  @Override
  public AbstractIterator<E> iterator() {
    return IteratorSupport.singletonIterator(this.element);
  }

  @Override
  public ImmutableList<E> asImmutableList() {
    return ImmutableList.of(this.element);
  }

  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    dst[offset] = this.element;
    return offset + 1;
  }

  @Override
  public final int hashCode() {
    int hashCode = this.cachedHash;
    // If the element's hash really is 0, the cache never fills and the hash is recomputed on every
    // call.
    if (hashCode == 0) {
      this.cachedHash = hashCode = this.element.hashCode();
    }
    return hashCode;
  }

  @Override
  public boolean isHashCodeFast() {
    // Reports true only after a nonzero hash has been cached.
    return (this.cachedHash != 0);
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public String toString() {
    String elementToString = this.element.toString();
    // Capacity is the text length plus 2 for the brackets: an element printing as "x" gives "[x]".
    return (new StringBuilder(2 + String.valueOf(elementToString).length())).append('[').append(elementToString).append(']').toString();
  }
}
