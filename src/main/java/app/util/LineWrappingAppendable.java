/*
 * Passes single characters to a delegate Appendable and writes the separator before each character
 * that would start a new line of width characters. The CharSequence overloads are unsupported and
 * throw.
 */
package app.util;

import java.io.IOException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An appendable helper that writes the separator to the delegate after every
 * {@code width} appended characters.
 */
public class LineWrappingAppendable implements Appendable {

  public final int width;
  public final Appendable delegate;
  public final String separator;

  /**
   * Characters left on the current line; it starts at width and resets to width after each
   * separator.
   */
  public int remaining;

  public LineWrappingAppendable(int width,
      Appendable delegate,
      String separator) {
    this.width = width;
    this.delegate = delegate;
    this.separator = separator;
    remaining = this.width;
  }


  @Override
  public Appendable append(@NullableDecl CharSequence csq, int start, int end) throws IOException {
    throw new UnsupportedOperationException();
  }


  @Override
  public Appendable append(char c) throws IOException {
    // The separator is written lazily, before the next char, so none trails the output: with width
    // 3, appending a through f gives abc, the separator, then def.
    if (remaining == 0) {
      delegate.append(separator);
      remaining = width;
    }
    delegate.append(c);
    remaining--;
    return this;
  }


  @Override
  public Appendable append(@NullableDecl CharSequence csq) throws IOException {
    throw new UnsupportedOperationException();
  }
}
