/*
 * Specializes SegmentBase for CKr values with ValueNode entries; asSegment casts an EntryNode to
 * ValueNode and typedSelf returns this.
 */
package app.util;

public final class CacheSegment<K> extends SegmentBase<K, CKr, ValueNode<K>, CacheSegment<K>> {
    public CacheSegment(CacheMap<K, CKr, ValueNode<K>, CacheSegment<K>> cacheMap, int i, int i2) {
        super(cacheMap, i, i2);
    }

    @Override
    public ValueNode<K> asSegment(EntryNode<K, CKr, ?> entryNode) {
        return (ValueNode) entryNode;
    }

    @Override
    public CacheSegment<K> typedSelf() {
        return this;
    }
}
