/*
 * Map built over a FrozenMap whose builders are ImmutableMapBuilder2 instances presized to the
 * requested count.
 */
package app.util;

public class ListMap<K, V> extends AbstractListMapBase<K, V> {

  public static final long serialVersionUid = 0L;

  public ListMap(FrozenMap<K, V> map) {
    super(map);
  }

  @Override
  public ImmutableMapBuilder2<K, V> newBuilder(int size) {
    return new ImmutableMapBuilder2<K, V>(size);
  }
}
