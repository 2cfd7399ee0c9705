package app.util;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Utility to join the string representation of Java objects (typically
 * Strings) using a delimiter.
 *
 */
public class Joiner {

  public static Joiner onString(String delim) {
    return new Joiner(delim);
  }

  public static Joiner onChar(char delim) {
    return new Joiner(String.valueOf(delim));
  }

  public final String s;

  public Joiner(String s) {
    this.s = Preconditions6.checkNotNull(s);
  }

  public Joiner(Joiner prototype) {
    this.s = (prototype).s;
  }

  public Joiner(Joiner prototype, AccessMarker marker) {
    this(prototype);
  }

  /** The separator of the given joiner, for its subclasses' static use. */
  public static String getSeparator(Joiner joiner) {
    return joiner.s;
  }

  /**
   * Appends the string representation of each of {@code parts}, using the
   * delimiter defined in the constructor, to {@code appendable}.
   *
   * @param appendable appendable object to use for output
   * @param parts the objects to be appended
   * @return the appendable object
   */
  public <A extends Appendable> A appendTo(A appendable,
      Iterable<?> parts) throws IOException {
    return appendIteratorTo(appendable, parts.iterator());
  }

  /**
   * Appends the string representation of each of {@code parts}, using the
   * delimiter defined in the constructor, to {@code appendable}.
   *
   * @param appendable appendable object to use for output
   * @param parts an iterator providing the values to be appended
   * @return the appendable object
   */
  public <A extends Appendable> A appendIteratorTo(A appendable,
      Iterator<?> parts) throws IOException {
    Preconditions6.checkNotNull(appendable);

    if (parts.hasNext()) {
      appendable.append(toCharSequence(parts.next()));
      while (parts.hasNext()) {
        appendable.append(this.s);
        appendable.append(toCharSequence(parts.next()));
      }
    }

    return appendable;
  }

  public final <A extends Appendable> A appendTo(A appendable,
      Object[] parts) throws IOException {
    return appendTo(appendable, Arrays.asList(parts));
  }

  public final <A extends Appendable> A appendTo(A appendable, @NullableDecl Object first,
      @NullableDecl Object second, Object... rest) throws IOException {
    return appendTo(appendable, asIterable(first, second, rest));
  }


  public final StringBuilder joinTo(StringBuilder builder,
      Iterable<?> parts) {
    return joinIteratorTo(builder, parts.iterator());
  }

  public final StringBuilder joinIteratorTo(StringBuilder builder,
      Iterator<?> parts) {
    try {
      appendIteratorTo(builder, parts);
    } catch (IOException impossible) {
      throw new AssertionError(impossible);
    }
    return builder;
  }

  public final StringBuilder joinTo(StringBuilder builder,
      Object[] parts) {
    return joinTo(builder, Arrays.asList(parts));
  }

  public final StringBuilder joinTo(StringBuilder builder, @NullableDecl Object first,
      @NullableDecl Object second, Object... rest) {
    return joinTo(builder, asIterable(first, second, rest));
  }

  public final String join(Iterable<?> parts) {
    return joinIterator(parts.iterator());
  }

  public final String joinIterator(Iterator<?> parts) {
    return joinIteratorTo(new StringBuilder(), parts).toString();
  }

  public final String join(Object[] parts) {
    return join(Arrays.asList(parts));
  }

  public final String join(@NullableDecl Object first, @NullableDecl Object second,
      Object... rest) {
    return join(asIterable(first, second, rest));
  }


  /**
   * Returns a joiner which automatically places {@code nullText} in place of
   * any {@code null} elements.
   */
  public Joiner useForNull(String nullText) {
    Preconditions6.checkNotNull(nullText);
    return new NullSafeJoiner(this, this, nullText);
  }

  /**
   * Returns a joiner which automatically skips any {@code null} elements.
   */
  public Joiner skipNulls() {
    return new CustomJoiner(this, this);
  }

  public MapJoiner withKeyValueSeparator(char keyValueSeparator) {
    return withKeyValueSeparatorString(String.valueOf(keyValueSeparator));
  }

  /**
   * Specifies the delimiter that separates entries using the given key-value separator.
   */
  public MapJoiner withKeyValueSeparatorString(String keyValueSeparator) {
    return new MapJoiner(this, keyValueSeparator, null);
  }

  /**
   * Converts an object to a char sequence that will be appended.
   */
  public CharSequence toCharSequence(Object part) {
    Preconditions6.checkNotNull(part);
    return (part instanceof CharSequence) ? (CharSequence) part : part.toString();
  }


  /**
   * Returns an Iterable&lt;Object&gt; containing first then the elements of
   * rest (each is possibly null).
   */
  public static Iterable<Object> asIterable(Object first, Object second, Object[] rest) {
    Preconditions6.checkNotNull(rest);
    return new VarargsIterable(rest, first, second);
  }

}
