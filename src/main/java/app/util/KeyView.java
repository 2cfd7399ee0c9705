/*
 * Presents a map's keys as a set. Membership and size come from map, while iteration, array
 * copying and asList come from list, so the two agree only when list holds exactly the map's keys.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class KeyView<K> extends ElementFilter<K> {

    public final transient ImmutableMap<K, ?> map;

    public final transient ImmutableList<K> list;

    public KeyView(ImmutableMap<K, ?> map2, ImmutableList<K> list2) {
        this.map = map2;
        this.list = list2;
    }

    @Override
    public UnmodifiableIterator<K> iterator() {
        return asList().iterator();
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        return asList().copyIntoArray(dst, offset);
    }

    @Override
    public ImmutableList<K> asList() {
        return this.list;
    }

    @Override
    public boolean contains(@NullableDecl Object object) {
        // A key counts as present only when map returns a non-null value for it.
        return this.map.get(object) != null;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
