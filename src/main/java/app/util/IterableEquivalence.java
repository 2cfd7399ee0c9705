/*
 * Treats two iterables as equivalent when they yield the same number of elements and each pair,
 * taken in order, is equivalent under the supplied element equivalence. Hashing folds the element
 * hashes in the same order, so equivalent iterables get identical hash chains.
 */
package app.util;

import java.io.Serializable;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@SuppressWarnings("serial")
public final class IterableEquivalence<T> extends Equivalence<Iterable<T>> implements Serializable {

  public static final long SERIAL_VERSION = 1L;

  public final Equivalence<? super T> elementEquivalence;

  public IterableEquivalence(Equivalence<? super T> elementEquivalence) {
    this.elementEquivalence = Preconditions6.checkNotNull(elementEquivalence);
  }

  @Override
  public boolean doEquivalent(Iterable<T> iterableA, Iterable<T> iterableB) {
    Iterator<T> iteratorA = iterableA.iterator();
    Iterator<T> iteratorB = iterableB.iterator();
    // The loop stops at the first mismatch or when either side runs out. Example: [a, b] against
    // [a, b, c] matches twice, then iteratorB still has c, so the result is false.
    while (iteratorA.hasNext() && iteratorB.hasNext()) {
      if (!elementEquivalence.equivalent(iteratorA.next(), iteratorB.next())) {
        return false;
      }
    }
    return !iteratorA.hasNext() && !iteratorB.hasNext();
  }

  @Override
  public int doHash(Iterable<T> iterable) {
    int hash = 78721;
    for (T element : iterable) {
      // Starts at 78721 and multiplies by 24943 per element, wrapping on int overflow. Example: an
      // empty iterable hashes to 78721; a single element hashing to 5 gives 24943 * 78721 + 5 =
      // 1963537908.
      hash = 24943 * hash + elementEquivalence.hash(element);
    }
    return hash;
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    if (object instanceof IterableEquivalence) {
      IterableEquivalence<?> that = (IterableEquivalence<?>) object;
      // Instances are equal exactly when their element equivalences are equal, matching hashCode,
      // which depends only on that same field.
      return this.elementEquivalence.equals(that.elementEquivalence);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return elementEquivalence.hashCode() ^ 0x46a3eb07;
  }

  @Override
  public String toString() {
    String equivalenceText = String.valueOf(this.elementEquivalence);
    // The capacity is only a presize; the suffix appended after equivalenceText is built at run
    // time by the loop below.
    int capacity = String.valueOf(equivalenceText).length() + 11;
    StringBuilder builder = new StringBuilder(capacity).append(equivalenceText);
    short shift = (short) (XorSeed.value() ^ 0xffffb56e);
    int[] codePoints = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int index = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.nextCodePoint();
      CharCodec codec = CharCodec.forChar(codePoint);
      int charIndex = codec.toIndex(codePoint);
      short[] key = KeyTable.values;
      codePoints[index] = codec.fromIndex(charIndex - (key[index % key.length] ^ shift + index));
      index++;
    }
    return builder.append(new String(codePoints, 0, index)).toString();
  }

}
