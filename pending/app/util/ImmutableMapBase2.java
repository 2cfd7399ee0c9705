/*
 * Abstract multimap factory that passes null to its parent and narrows both create methods to
 * return UlU; subclasses supply the no-argument create.
 */
package app.util;

public abstract class ImmutableMapBase2<K0, V0> extends MultimapFactory<K0, V0> {
    public ImmutableMapBase2() {
        super(null);
    }

    @Override
    public <K extends K0, V extends V0> UlU<K, V> create(dKr<? extends K, ? extends V> multimap) {
        return (UlU<K, V>) super.create(multimap);
    }

    @Override
    public abstract <K extends K0, V extends V0> UlU<K, V> create();
}
