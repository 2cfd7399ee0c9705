/*
 * Feeds every element of an iterable, in iteration order, through a single element funnel into the
 * same PrimitiveSink. Nothing marks the element count or the boundaries, so the sink receives only
 * the elements' own output back to back. Equality and hashing depend only on the element funnel.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@SuppressWarnings("serial")
public class IterableFunnel<E> implements ValueAction<Iterable<? extends E>>, Serializable {
  public final ValueAction<E> elementFunnel;

  public IterableFunnel(ValueAction<E> elementFunnel) {
    this.elementFunnel = Preconditions6.checkNotNull(elementFunnel);
  }

  @Override
  public void accept(Iterable<? extends E> from, PrimitiveSink into) {
    // An empty iterable writes nothing to the sink.
    for (E e : from) {
      elementFunnel.accept(e, into);
    }
  }

  @Override
  public String toString() {
    String funnelText = String.valueOf(elementFunnel);
    // The capacity presizes for funnelText plus 26 characters; the prefix and the suffix around
    // funnelText are built at run time.
    int capacity = String.valueOf(funnelText).length() + 26;
    StringBuilder builder = new StringBuilder(capacity)
        .append(TextRotator.rotate("",
            (short) (XorSeed.value() ^ 0xffffea69), (short) (XorSeed.value() ^ 0xffff9951))).append(funnelText);
    short shift = (short) (XorKey.value() ^ 0x4a72);
    short offset = (short) (XorKey.value() ^ 0x1e4a);
    int[] codePoints = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int index = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.nextCodePoint();
      CharCodec codec = CharCodec.forChar(codePoint);
      codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (shift + index) - offset);
      index++;
    }
    return builder.append(new String(codePoints, 0, index)).toString();
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    if (object instanceof IterableFunnel) {
      IterableFunnel<?> that = (IterableFunnel<?>) object;
      return this.elementFunnel.equals(that.elementFunnel);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixing in the class hash keeps this value apart from the element funnel's own hashCode while
    // staying consistent with equals.
    return IterableFunnel.class.hashCode() ^ elementFunnel.hashCode();
  }
}
