/*
 * Wraps a joiner so that null parts render as fixed text and all other parts go through the
 * delegate; any attempt to change null handling is refused with an exception.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class NullSafeJoiner extends Joiner {
  public final Joiner delegate;
  public final String nullText;

  public NullSafeJoiner(Joiner delegate, Joiner forwarder, String nullStub) {
    // The forwarder goes to the superclass; the delegate is used only to convert non-null parts.
    super(forwarder, null);
    this.delegate = delegate;
    this.nullText = nullStub;
  }

  @Override
  public CharSequence toCharSequence(@NullableDecl Object part) {
    return part == null ? nullText : delegate.toCharSequence(part);
  }

  /**
   * Null handling is fixed by the constructor, so this always throws UnsupportedOperationException
   * with a message built from a literal.
   */
  @Override
  public Joiner useForNull(String newNullText) {
    short seed = (short) (KeyShift.value() ^ 0xffffa37d);
    int[] codes = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int ch = cursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      codes[index] = codec.encode(codec.decode(ch) - (seed ^ index));
      index++;
    }
    throw new UnsupportedOperationException(
        new String(codes, 0, index));
  }

  @Override
  public Joiner skipNulls() {
    // Always throws, like useForNull, so a joiner configured this way cannot be switched to
    // dropping nulls.
    throw new UnsupportedOperationException(
        StringUnpacker.unpack("",
            (short) (KeyShift.value() ^ 0xffffc544), (short) (KeyShift.value() ^ 0xfffffdf6)));
  }
}
