/*
 * Collects two bounds, an offset, a step size and a list of instrumented Route items through
 * chained setters, then builds a TimedSegments from them. Numeric fields that are never set stay
 * 0.
 */
package app.util;

import io.grpc.InternalInstrumented;
import java.util.ArrayList;
import java.util.List;

public final class RecordBuilder2 {
    public long upperBound;
    public long offset;
    public long lowerBound;
    public long stepSize;
    /**
     * addItems appends to this list rather than replacing it, so repeated calls accumulate items.
     */
    public List<InternalInstrumented<Route>> items = new ArrayList<>();

    public RecordBuilder2 setUpperBound(long value) {
        this.upperBound = value;
        return this;
    }

    public RecordBuilder2 setLowerBound(long value) {
        this.lowerBound = value;
        return this;
    }

    public RecordBuilder2 setOffset(long value) {
        this.offset = value;
        return this;
    }

    public RecordBuilder2 setStepSize(long value) {
        this.stepSize = value;
        return this;
    }

    public RecordBuilder2 addItems(List<InternalInstrumented<Route>> items) {
        // A null list is rejected before any item is added; a null item is rejected partway
        // through the loop, leaving the earlier items of the same call already added.
        Checks.checkNotNull
        (items, CryptoUtils.decodeWithKey("", (short) (KeyProviderC.getSeed() ^ 0xffffc338), (short) (KeyProviderC.getSeed() ^ 0xffffeb91)));
        for(InternalInstrumented<Route> item : items) {
            // The null-check message is rebuilt for each item from a seed read at that point.
            short seed = (short) (DeviceSeedSource.getSeed() ^ 0x48b1);
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int n = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codes[n] = mapper.fromValue((seed ^ n) + mapper.toValue(codePoint));
                n++;
            }
            this.items.add
            (Checks.checkNotNull
            (item, new String(codes, 0, n)));
        }
        return this;
    }

    public TimedSegments build() {
        // Arguments go in upper, lower, offset, step order, which differs from the field order,
        // and the builder's items list is passed as is.
        return new TimedSegments(upperBound, lowerBound, offset, stepSize, items);
    }
}
