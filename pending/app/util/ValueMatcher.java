package app.util;

public interface ValueMatcher<R> {
  boolean matchValue(
      R item, Object field, MatchContext<R> context, PriorityLevel values, boolean defaultMatch);

  boolean matchElement(
	      AggregateException item, Object field, MatchContext<R> context, boolean defaultMatch);

}
