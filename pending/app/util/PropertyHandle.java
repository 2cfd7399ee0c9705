/*
 * Reads and writes one slot of a descriptor, chosen by the ordinal of the property kind given at
 * construction.
 */
package app.util;

public final class PropertyHandle {
    public final PropertyKind property;

    public PropertyHandle(PropertyKind kind) {
        // The kind goes through a not-null check here, before any ordinal lookup can use it.
        this.property = Preconditions6.checkNotNull(kind, CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xffff9e3d), (short) (SeedProvider.seedValue() ^ 0xffffb116)));
    }

    public Object getValue(wkU<?, ?> descriptor) {
        return descriptor.WOF(this.property.ordinal());
    }

    public void setValue(wkU<?, ?> descriptor, Object obj) {
        descriptor.cOF(this.property.ordinal(), obj);
    }
}
