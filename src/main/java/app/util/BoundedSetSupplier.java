/*
 * Serializable factory whose get returns a new set from CollectionFactory.createSet on every call,
 * sized by an expected size fixed at construction.
 */
package app.util;

import java.io.Serializable;
import java.util.Set;

public final class BoundedSetSupplier<V> implements Factory<Set<V>>, Serializable {
    public final int expectedSize;

    public BoundedSetSupplier(int i) {
        // Negative sizes are rejected here, so get never passes one on.
        this.expectedSize = Preconditions3.checkNonNegative(i, StringDecoderC.decodeStringPair("", (short) (KeyProviderE.getDeviceKey() ^ 0x31ae), (short) (KeyProviderE.getDeviceKey() ^ 0x329)));
    }

    @Override
    public Set<V> get() {
        return CollectionFactory.createSet(this.expectedSize);
    }
}
