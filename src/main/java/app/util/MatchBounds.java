package app.util;

/** The matcher of a {@link TextPattern} over one character sequence. */
public abstract class MatchBounds {

  /** Looks for the next match at or after the given index. */
  public abstract boolean find(int index);

  /** Start of the last match. */
  public abstract int start();

  /** Index just past the last match. */
  public abstract int end();
}
