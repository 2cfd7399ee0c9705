package app.util;

import java.io.Reader;
import java.util.Iterator;

/** A {@link CharSource} over a character sequence. */
public class CharSequenceSource extends CharSource {

  private static final Pattern2 LINE_SPLITTER = Pattern2.onPattern("\r\n|\n|\r");

  public final CharSequence content;

  public CharSequenceSource(CharSequence content) {
    this.content = Preconditions6.checkNotNull(content);
  }

  public static Pattern2 getSplitter() {
    return LINE_SPLITTER;
  }

  @Override
  public Reader openStream() {
    return new CharSequenceReader(content);
  }

  @Override
  public IntChecker<Long> lengthIfKnown() {
    return IntChecker.of((long) content.length());
  }

  @Override
  public boolean isEmpty() {
    return content.length() == 0;
  }

  @Override
  public ImmutableList<String> lines() {
    Iterator<String> lines = new SplitStringIterator(this);
    return ImmutableList.copyOf(lines);
  }
}
