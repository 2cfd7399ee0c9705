/*
 * Accepts a value only if it is a Number that is not negative, returning CheckResult.SUCCESS or
 * FAILURE; null and non-numbers fail.
 */
package app.util;

import javax.annotation.Nonnegative;

public class NonNegativeValidator implements AnnotationHandler<Nonnegative> {

    @Override
    public CheckResult createHandler(Nonnegative nonnegative, Object o) {
        boolean nonNegative;
        if (!(o instanceof Number)) {
            return CheckResult.FAILURE;
        }
        Number number = (Number) o;
        if (number instanceof Long) {
            nonNegative = number.longValue() >= 0L;
        } else if (number instanceof Double) {
            // Testing !(x < 0) lets NaN and -0.0 pass, since both comparisons are false; Number
            // types not listed here are judged by intValue.
            nonNegative = !(number.doubleValue() < 0.0);
        } else if (number instanceof Float) {
            nonNegative = !(number.floatValue() < 0.0f);
        } else {
            nonNegative = number.intValue() >= 0;
        }
        if (!nonNegative) {
            return CheckResult.FAILURE;
        }
        return CheckResult.SUCCESS;
    }
}
