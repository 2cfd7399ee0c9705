/*
 * Supplies a shared SkipCallbackExecutor annotation instance and a helper that adds it to an
 * annotation array. Its equals accepts any SkipCallbackExecutor, and its hashCode is zero, so it
 * compares like any other instance of that member-less annotation.
 */
package app.util;

import java.lang.annotation.Annotation;

import retrofit2.SkipCallbackExecutor;

/** A {@link SkipCallbackExecutor} instance, added to a suspend method's annotations: its continuation resumes itself. */
public final class AnnotationMarker implements SkipCallbackExecutor {

    public static final SkipCallbackExecutor INSTANCE = new AnnotationMarker();

    /**
     * Returns the same array when ParameterException.isAnnotationPresent reports the annotation.
     * Otherwise it builds a new array one longer: with two annotations in, three come out,
     * INSTANCE sits at index 0, and the originals move up one place. The array passed in is left
     * unchanged.
     */
    public static Annotation[] ensurePresent(Annotation[] annotations) {
        if (ParameterException.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) return annotations;
        Annotation[] newAnnotations = new Annotation[annotations.length + 1];
        newAnnotations[0] = INSTANCE;
        System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
        return newAnnotations;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SkipCallbackExecutor.class;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SkipCallbackExecutor;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@" + SkipCallbackExecutor.class.getName() + "()";
    }
}
