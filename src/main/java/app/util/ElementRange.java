/*
 * Describes a span of elements under a comparator, where each side is either absent or present
 * with an endpoint that is included (CLOSED) or excluded (OPEN). tooLow and tooHigh each test one
 * side, and contains accepts an element only when neither test rejects it. intersect builds a new
 * immutable range that keeps the tighter bound on each side, comparing with this range's
 * comparator. The factories fill an absent side with a null endpoint and OPEN, which the tests
 * never read because they check the has-flag first.
 */
package app.util;

import java.util.Comparator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The elements of a {@link SizeEstimator} view: those between an optional lower and an optional upper
 * bound, in the order of a comparator.
 */
public final class ElementRange<E> {
    public final Comparator<? super E> comparator;
    public final boolean hasLowerBound;
    @NullableDecl
    public final E lowerEndpoint;
    public final BoundType lowerBoundType;
    public final boolean hasUpperBound;
    @NullableDecl
    public final E upperEndpoint;
    public final BoundType upperBoundType;

    /**
     * Only the comparator and the two bound types are checked for null, so an endpoint may be
     * null.
     */
    public ElementRange(Comparator<? super E> comparator, boolean hasLowerBound, @NullableDecl E lowerEndpoint,
            BoundType lowerBoundType, boolean hasUpperBound, @NullableDecl E upperEndpoint, BoundType upperBoundType) {
        this.comparator = Preconditions.checkNotNull(comparator);
        this.hasLowerBound = hasLowerBound;
        this.lowerEndpoint = lowerEndpoint;
        this.lowerBoundType = Preconditions.checkNotNull(lowerBoundType);
        this.hasUpperBound = hasUpperBound;
        this.upperEndpoint = upperEndpoint;
        this.upperBoundType = Preconditions.checkNotNull(upperBoundType);
    }

    public static <E> ElementRange<E> all(Comparator<? super E> comparator) {
        return new ElementRange<E>(comparator, false, null, BoundType.OPEN, false, null, BoundType.OPEN);
    }

    public static <E> ElementRange<E> downTo(Comparator<? super E> comparator, @NullableDecl E endpoint, BoundType boundType) {
        return new ElementRange<E>(comparator, true, endpoint, boundType, false, null, BoundType.OPEN);
    }

    public static <E> ElementRange<E> upTo(Comparator<? super E> comparator, @NullableDecl E endpoint, BoundType boundType) {
        return new ElementRange<E>(comparator, false, null, BoundType.OPEN, true, endpoint, boundType);
    }

    /**
     * With a lower bound of 5, the element 4 is too low either way, and 5 is too low only when the
     * bound is OPEN.
     */
    public boolean tooLow(@NullableDecl E element) {
        if (!hasLowerBound) {
            return false;
        }
        int cmp = comparator.compare(element, lowerEndpoint);
        return cmp < 0 || (cmp == 0 && lowerBoundType == BoundType.OPEN);
    }

    public boolean tooHigh(@NullableDecl E element) {
        if (!hasUpperBound) {
            return false;
        }
        int cmp = comparator.compare(element, upperEndpoint);
        return cmp > 0 || (cmp == 0 && upperBoundType == BoundType.OPEN);
    }

    public boolean contains(@NullableDecl E element) {
        return !tooLow(element) && !tooHigh(element);
    }

    /** The elements in both ranges; when the bounds cross, a range that holds nothing. */
    public ElementRange<E> intersect(ElementRange<E> other) {
        // Starts from this range's lower bound and takes the other's when it is higher, or equal
        // but OPEN, because an excluded endpoint is the tighter of two equal ones; a missing bound
        // here counts as below all (cmp = -1).
        boolean hasLow = hasLowerBound;
        E low = lowerEndpoint;
        BoundType lowType = lowerBoundType;
        if (other.hasLowerBound) {
            int cmp = hasLow ? comparator.compare(low, other.lowerEndpoint) : -1;
            if (cmp < 0 || (cmp == 0 && other.lowerBoundType == BoundType.OPEN)) {
                hasLow = true;
                low = other.lowerEndpoint;
                lowType = other.lowerBoundType;
            }
        }
        boolean hasHigh = hasUpperBound;
        E high = upperEndpoint;
        BoundType highType = upperBoundType;
        // Mirrors the lower side: a missing upper bound counts as above all (cmp = 1), so the
        // other's bound is taken.
        if (other.hasUpperBound) {
            int cmp = hasHigh ? comparator.compare(high, other.upperEndpoint) : 1;
            if (cmp > 0 || (cmp == 0 && other.upperBoundType == BoundType.OPEN)) {
                hasHigh = true;
                high = other.upperEndpoint;
                highType = other.upperBoundType;
            }
        }
        // Crossed bounds, such as low 7 and high 3, or bounds meeting at 5 with either end OPEN,
        // become (high, high]: every element is then too low or too high, so contains is false for
        // all.
        if (hasLow && hasHigh) {
            int cmp = comparator.compare(low, high);
            if (cmp > 0 || (cmp == 0 && (lowType == BoundType.OPEN || highType == BoundType.OPEN))) {
                low = high;
                lowType = BoundType.OPEN;
                highType = BoundType.CLOSED;
            }
        }
        return new ElementRange<E>(comparator, hasLow, low, lowType, hasHigh, high, highType);
    }
}
