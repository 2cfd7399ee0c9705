/*
 * A range map limited to one condition range. Sub-range queries go to the mapped map, clipped to
 * that condition, while the map views come from the inherited ranges and values.
 */
package app.util;

import java.util.Map;

public class ConditionalType extends ImmutableRangeMap {

    public final Range condition;

    public final ImmutableRangeMap mappedType;

    public ConditionalType(final ImmutableRangeMap rangeMap, final ImmutableList ranges, final ImmutableList values, final Range condition, final ImmutableRangeMap mappedType) {
        super(ranges, values);
        this.condition = condition;
        this.mappedType = mappedType;
    }

    @Override
    public Map asMapOfRanges() {
        return super.asMapOfRanges();
    }

    @Override
    public Map asDescendingMapOfRanges() {
        return super.asDescendingMapOfRanges();
    }

    @Override
    public ImmutableRangeMap subRangeMap(final Range range) {
        // isConnected also holds for ranges that only touch, so the intersection may be empty.
        // Ranges that are not connected give an empty map.
        if (this.condition.isConnected(range)) {
            return this.mappedType.subRangeMap(range.intersection(this.condition));
        }
        return ImmutableRangeMap.of();
    }
}
