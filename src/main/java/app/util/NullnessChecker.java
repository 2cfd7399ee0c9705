/*
 * Answers NULL for a null object and NON_NULL for any other; the annotation argument is never
 * read.
 */
package app.util;

import javax.annotation.Nonnull;

public class NullnessChecker implements AnnotationHandler<Nonnull> {
  @Override
  public CheckResult createHandler(Nonnull annotation, Object object) {
    if (object == null) {
      return CheckResult.NULL;
    }
    return CheckResult.NON_NULL;
  }
}
