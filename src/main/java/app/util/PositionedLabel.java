/*
 * A token that carries a kind, a text and a bit position, where a position of -1 marks it as
 * absent. Both applyBits and applyBitsAlt clear the whole BitVector when the token is absent and
 * otherwise set the single bit at the position. toString wraps the text in parentheses and adds
 * the position when it is non-negative.
 */
package app.util;

public class PositionedLabel extends Token2 {
  public int kind;
  public String text;
  public int position;

  public PositionedLabel(int kind, String text, int position) {
    super(kind);
    // Stored here as well as passed to Token2; getKind reads this copy.
    this.kind = kind;
    this.text = text;
    this.position = position;
  }

  public final int getKind() {
    return kind;
  }

  @Override
  public void applyBits(BitVector result) {
    // For example, position 5 sets bit 5 and leaves the other bits untouched, while -1 clears
    // every bit.
    if (position == -1) {
      result.clear();
    } else {
      result.set(position);
    }
  }
  public final void setPosition(int position) {
    this.position = position;
  }
  @Override
  public boolean isAbsent() {
    return this.position == -1;
  }
  public final int getPosition() {
    return position;
  }

  @Override
  public void applyBitsAlt(BitVector result) {
    if (position == -1) {
      result.clear();
    } else {
      result.set(position);
    }
  }
  public final String getText() {
    return text;
  }

  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer();
    sb.append('(');
    short key = (short) (KeyProviderC.getKeyValue() ^ 0xfffff298);
    short key2 = (short) (KeyProviderC.getKeyValue() ^ 0xffffe5d9);
    int[] codePoints = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int c = cursor.next();
      CharCodec codec = CharCodec.of(c);
      codePoints[i] = codec.encode(key + i + codec.decode(c) - key2);
      i++;
    }
    sb.append(new String(codePoints, 0, i));
    sb.append(text);
    sb.append(')');
    // An absent token (-1) or any other negative position leaves out the position part.
    if (position >= 0) {
      sb.append(ApkPathResolver.decodeTextWithKey("", (short) (SeedGenerator.getSeed() ^ 0xffffb07b), (short) (SeedGenerator.getSeed() ^ 0xffffbcf4)))
              .append(Integer.toString(position)).append(')');
    }
    return sb.toString();
  }
}
