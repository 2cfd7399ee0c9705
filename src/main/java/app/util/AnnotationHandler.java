/*
 * Generic contract that turns an annotation and the object it applies to into a CheckResult.
 */
package app.util;

import java.lang.annotation.Annotation;

import javax.annotation.Nonnull;

public interface AnnotationHandler<A extends Annotation> {
    @Nonnull
    CheckResult createHandler(@Nonnull A annotation, Object target);
}
