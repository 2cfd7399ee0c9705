/*
 * Builds an IllegalStateException whose message joins the names of two NamedNode values around a
 * decoded text. It then trims the stack trace to start at the first frame outside NodeTracker,
 * NamedNode and this class. If an OrderedNodeFactory frame is reached first, the trace is emptied
 * instead.
 */
package app.util;

import java.util.Arrays;

/** An IllegalStateException that filters out framework stack frames. */
public class FilteredIllegalStateException extends IllegalStateException {

  public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

  public static final ElementFilter<String> ignoredClassNames =
      ElementFilter.of(
          NodeTracker.class.getName(),
          FilteredIllegalStateException.class.getName(),
          NamedNode.class.getName());

  public FilteredIllegalStateException(NamedNode wireType, NamedNode ordinalNumberType) {
    super(wireType.getName()
                    + StringDecoderC.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffff8f9d), (short) (SeedProvider.seedValue() ^ 0xffffc176))
                    + ordinalNumberType.getName());
    // Frames are scanned from the innermost outward. If every frame belongs to an ignored class,
    // the loop ends without a break and the full trace is kept.
    StackTraceElement[] stackTrace = getStackTrace();
    int length = stackTrace.length;
    for (int i = 0; i < length; ++i) {
      if (OrderedNodeFactory.class.getName().equals(stackTrace[i].getClassName())) {
        // Stop the stack trace here.
        setStackTrace(emptyStackTrace);
        break;
      } else if (!ignoredClassNames.contains(stackTrace[i].getClassName())) {
        // Trim the stack trace to the calling application.
        setStackTrace(Arrays.copyOfRange(stackTrace, i, length));
        break;
      }
    }
  }
}
