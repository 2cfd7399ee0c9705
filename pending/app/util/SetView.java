/*
 * A read-only set view over a SourceMap. entrySet builds an immutable set from the backing set
 * filtered by the key predicate, caches it, and returns the cached set on later calls. computeSet
 * filters the map's entries by their relation to this view. Serialization writes the delegate's
 * filtered view in place of this object.
 */
package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SetView extends SetView2 {
    public static final long serialVersionUID = 0L;
    @NullableDecl
    public transient ElementFilter cachedSet;
    public final transient SetView2 backingSet;
    public final SourceMap delegate;

    public SetView(SourceMap sourceMap, SetView2 set2) {
        super(sourceMap);
        this.delegate = sourceMap;
        this.backingSet = set2;
    }

    @Override
    public Set entrySet() {
        ElementFilter elementFilter = this.cachedSet;
        // The cache field is transient, so after deserialization it starts as null and is rebuilt
        // on the first call.
        if (elementFilter == null) {
            ElementFilter immutableSet = IterableChain.of(this.backingSet).filter(SetPredicates.KEY_FILTER).toImmutableSet();
            this.cachedSet = immutableSet;
            return immutableSet;
        }
        return elementFilter;
    }

    @Override
    public Set computeSet() {
        return IterableChain.of(CollectionViews.INSTANCE.wrap(SourceMap.entriesOf(this.delegate))).filter(new OwnerPredicate(this)).toImmutableSet();
    }

    @Override
    public SetView2 copy() {
        // Copying is not supported, so this call always throws.
        throw new UnsupportedOperationException(StringDecoderC.decodeShifted("", (short) (KeyProviderC.getKeySeed() ^ 0xffff95fe), (short) (KeyProviderC.getKeySeed() ^ 0xffffeb8c)));
    }

    /**
     * Serialization substitutes the delegate's filtered view, so the transient fields are never
     * written.
     */
    private Object writeReplace() {
        return this.delegate.view().filtered();
    }

    @Override
    public SetView2 filtered() {
        return this;
    }
}
