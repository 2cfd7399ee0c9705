/*
 * Represents every value of a discrete domain inside one range as an immutable sorted set, without
 * storing the elements. Membership is answered by the range. first, last, size and indexOf are
 * computed from the domain's distance and bound helpers. Sub-set views and intersections build new
 * sets through BoundedRangeSet.createSet, or return an EmptyImmutableSortedSet when nothing
 * overlaps. isEmpty always answers false, so an instance is expected to hold at least one value.
 */
package app.util;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ComparableRangeSet<C extends Comparable> extends BoundedRangeSet<C>
{

    public final Range<C> range;
    public static final long SERIAL_VERSION_UID = 0L;

    /**
     * Clips this set to another range. Connected ranges yield their intersection, and disconnected
     * ones yield an empty set; for example, [1,5] with (7,9] gives an empty set.
     */
    private BoundedRangeSet<C> subRange(Range<C> other)
    {
        return range.isConnected(other)
                ? BoundedRangeSet.createSet(range.intersection(other), domain)
                : new EmptyImmutableSortedSet<C>(domain);
    }

    @Override
    public BoundedRangeSet<C> headSetImpl(C upperBound, boolean upperInclusive)
    {
        return subRange(Range.upTo(upperBound, BoundType.forBoolean(upperInclusive)));
    }

    @Override
    public BoundedRangeSet<C> subSetImpl(C lowerBound, boolean lowerInclusive,
                               C upperBound, boolean upperInclusive)
    {
        // Equal bounds that are open at both ends, such as (5,5), contain no value, so an empty
        // set is returned directly instead of building that range.
        if(lowerBound.compareTo(upperBound) == 0 && !lowerInclusive
                && !upperInclusive)
            return new EmptyImmutableSortedSet<C>(domain);
        else
            return subRange(Range.range(lowerBound, BoundType.forBoolean(lowerInclusive),
                                       upperBound, BoundType.forBoolean(upperInclusive)));
    }

    @Override
    public BoundedRangeSet<C> tailSetImpl(C lowerBound, boolean lowerInclusive)
    {
        return subRange(Range.downTo(lowerBound, BoundType.forBoolean(lowerInclusive)));
    }

    public ComparableRangeSet(Range<C> range, DiscreteDomain<C> domain)
    {
        super(domain);
        this.range = range;
    }

    @Override
    public int indexOf(Object target)
    {
        // The position is the domain distance from first(); for example, 5 in [3,7] gives 2.
        // Values outside the set give -1.
        int result = -1;
        if(contains(target))
        {
            C comparable = (C)target;
            result = (int)domain.distance(first(), comparable);
        }
        return result;
    }

    @Override
    public AbstractIterator<C> iterator()
    {
        // Ascending iteration starts at first(), and descendingIterator starts at last().
        return (AbstractIterator) new BoundedUpperFunction(this, first());
    }

    @Override
    public AbstractIterator<C> descendingIterator()
    {
        return new BoundedCeilingFunction(this, last());
    }

    public static boolean areEqual(Comparable fromElement, Comparable toElement)
    {
        return equalsNonNull(fromElement, toElement);
    }

    public static boolean equalsNonNull(Comparable<?> element1, @NullableDecl Comparable<?> element2)
    {
        // A null second value is never equal. Otherwise equality means compareValues reports 0, so
        // values that compare as 0 count as equal even if equals would disagree.
        return element2 != null
                && Range.compareValues(element1, element2) == 0;
    }

    @Override
    public C first()
    {
        return range.lowerBound.leastValueAbove(domain);
    }

    @Override
    public C last()
    {
        return range.upperBound.greatestValueBelow(domain);
    }

    @Override
    public ImmutableList<C> createAsList()
    {
        // When the domain supports fast offsets, a DescendingSet built over this set serves as the
        // list view; otherwise the superclass builds the list.
        if(domain.supportsFastOffset)
            return new DescendingSet(this);
        else
            return super.createAsList();
    }

    @Override
    public int size()
    {
        long size = domain.distance(first(), last());
        // The element count is the distance plus one, capped at Integer.MAX_VALUE. For example,
        // [3,7] has distance 4, so its size is 5.
        return size < 0x7fffffffL ? (int)size + 1 : 0x7fffffff;
    }

    @Override
    public boolean contains(@NullableDecl Object o)
    {
        if(o == null)
            return false;
        // The cast to C is unchecked, so a value of the wrong type only fails inside
        // range.contains; that ClassCastException becomes false.
        try
        {
            return range.contains((C)o);
        }
        catch(ClassCastException e)
        {
            return false;
        }
    }

    @Override
    public boolean containsAll(Collection<?> targets)
    {
        return CollectionChecks.containsAllImpl(this, targets);
    }

    @Override
    public Object serializedForm()
    {
        return new SerializedSet<>(range, domain, null);
    }

    @Override
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public BoundedRangeSet<C> intersectWith(BoundedRangeSet<C> other)
    {
        // Both sets must use an equal domain, otherwise checkArgument fails.
        Checks.checkNotNull(other);
        Checks.checkArgument(domain.equals(other.domain));
        if(other.isEmpty())
            return other;
        // The overlap runs from the larger first to the smaller last. For example, [1,5] and [3,9]
        // give [3,5], while [1,2] and [4,9] cross and give an empty set.
        C intersectionLower = (C)Ordering.natural().max(first(), other.first());
        C intersectionUpper = (C)Ordering.natural().min(last(), other.last());
        return intersectionLower.compareTo(intersectionUpper) <= 0 ? BoundedRangeSet.createSet(Range.closed(intersectionLower, intersectionUpper), domain) : new EmptyImmutableSortedSet<C>(domain);
    }

    @Override
    public Range<C> getRange()
    {
        return rangeBetween(BoundType.CLOSED, BoundType.CLOSED);
    }

    @Override
    public Range<C> rangeBetween(BoundType boundType1, BoundType boundType2)
    {
        // Each stored endpoint is rewritten to the requested bound type through the domain.
        return Range.create(range.lowerBound.withLowerBound(boundType1, domain), range.upperBound.withUpperBound(boundType2, domain));
    }

    @Override
    public boolean isPartialView()
    {
        return false;
    }

    @Override
    public boolean equals(@NullableDecl Object object)
    {
        if(object == this)
            return true;
        if(object instanceof ComparableRangeSet)
        {
            ComparableRangeSet set = (ComparableRangeSet)object;
            // Two of these sets over an equal domain are equal when their first and last values
            // match, however their range bounds were written. Other objects are compared by the
            // superclass.
            if(domain.equals(set.domain))
                return first().equals(set.first()) && last().equals(set.last());
        }
        return super.equals(object);
    }

    @Override
    public int hashCode()
    {
        return Sets.hashCodeImpl(this);
    }
}
