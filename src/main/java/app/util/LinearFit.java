package app.util;

/**
 * A linear relation {@code y = scale * x + offset} between two values, or a vertical line
 * ({@link ConstantDerivative}), or an undefined one ({@link UndefinedNumber}).
 *
 * <p>The kinds name their operations differently; each alias below hands on to the next, so a
 * kind overrides whichever names it uses.
 */
public abstract class LinearFit {
    /** Starts a line through the point ({@code x}, {@code y}); give its slope next. */
    public static Through through(double x, double y) {
        return new Through(x, y);
    }

    /** The line {@code y = value} (slope 0). */
    public static LinearFit horizontal(double value) {
        return new LinearFunction(0.0, value);
    }

    /** The line {@code x = value}. */
    public static LinearFit vertical(double value) {
        return new ConstantDerivative(value);
    }

    public static LinearFit forNaN() {
        return UndefinedNumber.INSTANCE;
    }

    /** A line through a point, waiting for its slope. */
    public static final class Through {
        public final double x;
        public final double y;

        Through(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public LinearFit withSlope(double slope) {
            if (Double.isNaN(slope)) {
                return forNaN();
            }
            if (Double.isInfinite(slope)) {
                return vertical(x);
            }
            return new LinearFunction(slope, y - x * slope);
        }
    }

    /** Whether the line is vertical. */
    public boolean isConstant() {
        return isIdentity();
    }

    public boolean isIdentity() {
        return isPresent();
    }

    public boolean isPresent() {
        throw new UnsupportedOperationException();
    }

    /** Whether the line is horizontal. */
    public boolean isVariable() {
        return isZero();
    }

    public boolean isZero() {
        return isDefined();
    }

    public boolean isDefined() {
        throw new UnsupportedOperationException();
    }

    /** The slope. */
    public double getScale() {
        return getValue();
    }

    public double getValue() {
        throw new UnsupportedOperationException();
    }

    /** The {@code y} for {@code x}. */
    public double apply(double x) {
        return withDefault(x);
    }

    public double withDefault(double x) {
        throw new UnsupportedOperationException();
    }

    /** The inverse relation, {@code x} as a function of {@code y}. */
    public LinearFit getDerivative() {
        return inverse();
    }

    public LinearFit inverse() {
        return asUndefined();
    }

    public LinearFit asUndefined() {
        throw new UnsupportedOperationException();
    }
}
