/*
 * Function that returns a Range's lowerBound Cut; INSTANCE is a shared instance with no state.
 */
package app.util;

public class ValueUnwrapper implements Function5<Range, Cut> {
  public static final ValueUnwrapper INSTANCE = new ValueUnwrapper();

  @Override
  public Cut apply(Range range) {
    return range.lowerBound;
  }
}
