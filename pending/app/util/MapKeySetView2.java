/*
 * Presents the keys of a Mapper2 as a Set: size and contains consult the map from Mapper2.getMap,
 * while iteration walks Mapper2.getKeys through a DistinctKeyIterator.
 */
package app.util;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MapKeySetView2 extends AbstractSet {
    public final Mapper2 map;
    public MapKeySetView2(Mapper2 map2) { super(); this.map = map2; }
    @Override
    public ReadOnlyIterator iterator() {
        Iterator keys = Mapper2.getKeys(this.map).iterator();
        // Created fresh on every iterator() call, so two iterations never share this set.
        HashSet previous = new HashSet<>();
        return new DistinctKeyIterator(this, keys, previous);
    }
    @Override
    public int size() { return Mapper2.getMap(this.map).size(); }
    @Override
    public boolean contains(@NullableDecl Object k) { return Mapper2.getMap(this.map).containsKey(k); }
}
