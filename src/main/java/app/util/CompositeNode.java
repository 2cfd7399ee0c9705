/*
 * Groups several error contexts into one. The factory of needs at least one child: with none, it
 * builds a message string code point by code point and throws IllegalArgumentException. The
 * constructor rejects null children and stores an unmodifiable copy, so later changes to the
 * caller's array are not seen.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** An error context that is composed of a list of other error contexts. */
public final class CompositeNode extends ErrorContext {
  public final List<ErrorContext> children;

  public static ErrorContext of(ErrorContext... children) {
    if (children.length != 0) {
      return new CompositeNode(children);
    }
    // This point is reached only for an empty argument list, and the loop below builds the
    // exception message from transformed code points.
    short offset = (short) (OffsetSource.value() ^ 0xffffb302);
    short shift = (short) (OffsetSource.value() ^ 0xffffb5c0);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharTransform transform = CharTransform.of(codePoint);
      codePoints[length] = transform.fromValue(offset + length + transform.toValue(codePoint) - shift);
      length++;
    }
    String message = new String(codePoints, 0, length);
    throw new IllegalArgumentException(message);
  }

  public CompositeNode(ErrorContext... children) {
    for (ErrorContext child : children) {
      Objects.requireNonNull(child);
    }
    this.children = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(children)));
  }

  public List<ErrorContext> getChildren() {
    return children;
  }
}
