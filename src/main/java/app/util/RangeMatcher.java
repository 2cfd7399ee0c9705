package app.util;

public class RangeMatcher extends PatternMatcher {

  public final MatchBounds matcher;

  public RangeMatcher(MatchContext owner, Pattern2 pattern, CharSequence subject, MatchBounds matcher) {
    super(pattern, subject);
    this.matcher = matcher;
  }

  // start of the next match from the given position, or -1 if there is none
  @Override
  public int indexOf(int group) {
    return matcher.find(group) ? matcher.start() : -1;
  }

  @Override
  public int end(int group) {
    return matcher.end();
  }
}
