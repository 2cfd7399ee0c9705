/*
 * Set view whose backingMap is the given AbstractEntryMap and whose iterator comes fresh from that
 * map's createEntries.
 */
package app.util;

/**
 * Set view backed by an {@link AbstractEntryMap}.
 */
public class MapKeySetView4 extends MapEntrySet2 {
  public final AbstractEntryMap source;

  public MapKeySetView4(AbstractEntryMap source) {
    this.source = source;
  }

  @Override public ImmutableMap backingMap() {
    return source;
  }

  @Override public UnmodifiableIterator iterator() {
    return source.createEntries();
  }
}
