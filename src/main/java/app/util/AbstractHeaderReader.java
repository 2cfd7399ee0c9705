package app.util;

/**
 * An RSS Expanded decoder of a fixed-size information: (01) GTIN, then numbers from its own fields.
 * A decoder gives its text by {@link #format()} or {@link #render()}; each stands for the other.
 */
public abstract class AbstractHeaderReader extends HeaderReader {
  public final FieldSource field;

  public AbstractHeaderReader(FieldSource source) {
    super((BitArray) source);
    this.field = source;
  }

  public final FieldSource getField() {
    return field;
  }

  public final Gqr getInformation() {
    return getRequest();
  }

  public final BitReader getBitReader() {
    return getReader();
  }

  public final void appendLeadingCode(StringBuilder buf, int pos) {
    appendBits(buf, pos);
  }

  public final void appendLeadingPart(StringBuilder buf, int pos) {
    appendBits(buf, pos);
  }

  public String format() throws wBU {
    return render();
  }

  public String render() throws wBU {
    return format();
  }

  @Override
  public String decodeHeader() throws wBU {
    return format();
  }
}
