package app.util;

/**
 * The third parameter of {@link StringTableStream}'s constructor, which the element() scheme of
 * {@link PatternMatcher2} passes as null: the stream takes no settings beyond its owner and symbols.
 */
public final class StreamSettings {
}
