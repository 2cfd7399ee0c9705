/*
 * Picks subchannels from a fixed, non-empty list in rotating order, with one volatile index shared
 * between threads through an atomic field updater. Two pickers are equivalent when their lists
 * have the same size and hold the same elements.
 */
package app.util;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RoundRobinPicker extends ComparisonBase {
    public static final AtomicIntegerFieldUpdater<RoundRobinPicker> INDEX_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(RoundRobinPicker.class, StringDecoderB.decodeWithShift("", (short) (RandomBits.getSeed() ^ 0x4d77)));
    public final List<MultiValueSource> subchannels;

    public volatile int index;

    public RoundRobinPicker(List<MultiValueSource> list, int startIndex) {
        super(null);
        Preconditions6.checkArgument(!list.isEmpty(),
                CryptoUtils.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffee84),
                        (short) (MersenneTwister.getSeedInt() ^ 0xffffd3c2)));
        this.subchannels = list;

        // Stored one below the start because each pick increments before reading, so the first
        // pick returns the element at startIndex.
        this.index = startIndex - 1;
    }

    @Override
    public EmptyResult pickSubchannel(Request args) {
        return EmptyResult.withSubchannel(this.nextSubchannel());
    }

    @Override
    public String toString() {
        FormattedSink helper = ContextHolder2.helperFor(RoundRobinPicker.class);
        List<MultiValueSource> list = this.subchannels;

        return helper.add(StringDecoderC.decodeWithKeys("", (short) (SeedGenerator.getSeed() ^ 0xffffeb8a),
                (short) (SeedGenerator.getSeed() ^ 0xffff86e2)), list).toString();
    }

    private MultiValueSource nextSubchannel() {
        int size = this.subchannels.size();

        int i = INDEX_UPDATER.incrementAndGet(this);
        // An index past the end is wrapped modulo size: with size 3 and index 2 the increment
        // gives 3, which wraps to 0. compareAndSet writes the wrapped value only if no other
        // thread moved the index in between, and this pick uses the wrapped position either way.
        if (i >= size) {
            int wrapped = i % size;
            INDEX_UPDATER.compareAndSet(this, i, wrapped);
            i = wrapped;
        }

        return this.subchannels.get(i);
    }

    public List<MultiValueSource> getSubchannels() {
        return subchannels;
    }

    @Override
    public boolean isEquivalentTo(ComparisonBase pickerBase) {
        if (!(pickerBase instanceof RoundRobinPicker)) {
            return false;
        } else {
            RoundRobinPicker other = (RoundRobinPicker) pickerBase;
            // Order is ignored, so the same elements in another order count as equivalent when the
            // list sizes match.
            return other == this || this.subchannels.size() == other.subchannels.size()
                    && new HashSet<>(this.subchannels).containsAll(other.subchannels);
        }
    }
}
