/*
 * A single shared cut that orders below every other cut and serves as the unbounded lower end of a
 * range; operations that need a concrete value or an upper end throw.
 */
package app.util;

import java.util.NoSuchElementException;

/** The cut that sits before every value: the lower end of an unbounded range. */
public final class AboveAllValue extends Cut<Comparable<?>> {
    private static final long serialVersionUID = 0;
    public static final AboveAllValue INSTANCE = new AboveAllValue();

    public static AboveAllValue getInstance() {
        return INSTANCE;
    }

    private AboveAllValue() {
        // No endpoint value is held, which is why getValue throws instead of returning it.
        super(null);
    }

    @Override
    public Comparable<?> getValue() {
        throw new IllegalStateException("range unbounded on this side");
    }

    @Override
    public boolean isLessThan(Comparable<?> value) {
        // Every value lies above this cut, so the answer is true whatever the value.
        return true;
    }

    @Override
    public BoundType typeAsLowerBound() {
        throw new IllegalStateException();
    }

    @Override
    public BoundType typeAsUpperBound() {
        throw new AssertionError("this statement should be unreachable");
    }

    @Override
    public Cut<Comparable<?>> withLowerBound(BoundType boundType, DiscreteDomain<Comparable<?>> domain) {
        throw new IllegalStateException();
    }

    @Override
    public Cut<Comparable<?>> withUpperBound(BoundType boundType, DiscreteDomain<Comparable<?>> domain) {
        throw new AssertionError("this statement should be unreachable");
    }

    @Override
    public void describeAsLowerBound(StringBuilder sb) {
        sb.append("(-\u221e");
    }

    @Override
    public void describeAsUpperBound(StringBuilder sb) {
        throw new AssertionError();
    }

    @Override
    public Comparable<?> leastValueAbove(DiscreteDomain<Comparable<?>> domain) {
        try {
            // In a discrete domain, the least value above this cut is the domain's minimum; a
            // domain without one lets NoSuchElementException pass through.
            return domain.minValue();
        } catch (NoSuchElementException e) {
            throw e;
        }
    }

    @Override
    public Comparable<?> greatestValueBelow(DiscreteDomain<Comparable<?>> domain) {
        throw new AssertionError();
    }

    @Override
    public Cut<Comparable<?>> canonical(DiscreteDomain<Comparable<?>> domain) {
        try {
            // The canonical form is the cut just below the minimum: for a domain whose minValue is
            // 0, the result is belowValue(0); without a minimum, the cut stays itself.
            return Cut.<Comparable<?>>belowValue(domain.minValue());
        } catch (NoSuchElementException e) {
            return this;
        }
    }

    @Override
    public int compareTo(Cut<Comparable<?>> o) {
        // This cut orders before every other cut, and only this instance compares equal.
        return (o == this) ? 0 : -1;
    }

    @Override
    public int hashCode() {
        // An identity hash is enough because only one instance exists.
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return "-\u221e";
    }

    private Object readResolve() {
        // Deserialization hands back the shared instance, keeping identity-based compareTo and
        // hashCode consistent.
        return INSTANCE;
    }
}
