/*
 * A collection view tied to one key that always has no elements and refuses every insertion. Both
 * add and addAll throw IllegalArgumentException with a message that ends with the key's text.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public class FixedKeyCollection<K, V> extends AbstractCollectionView<V> {
  public final K key;

  public FixedKeyCollection(K key) {
    this.key = key;
  }

  @Override
  public boolean add(V element) {
    // The builder starts with room for 32 chars plus the key's text, so a typical message fits
    // without growing.
    throw new IllegalArgumentException(
    new StringBuilder(
        32 +
        String.valueOf(key).length())
    .append(
    
    CryptoUtils.decodeString(
        
        "",
        (short) (KeyProviderC.getKey() ^ 0xffffe7d2),
        (short) (KeyProviderC.getKey() ^ 0xffffa069)
    )
).append(key)
    .toString());
  }

  @Override
  public boolean addAll(Collection<? extends V> newElements) {
    // The throw below does not depend on the argument's contents, so even an empty collection is
    // refused.
    Preconditions6.checkNotNull(newElements);
    throw new IllegalArgumentException(
    new StringBuilder(
        32 +
        String.valueOf(key).length())
    .append(
    
    ApkPathResolver.decodeTextWithKey(
        
        "",
        (short) (KeyProviderE.getKey() ^ 0x4859),
        (short) (KeyProviderE.getKey() ^ 0x7d69)
    )
).append(key)
    .toString());
  }

  @Override
  public Set<V> delegate() {
    // Every read is served from the shared immutable empty set, which is why the view never holds
    // anything.
    return Collections.<V>emptySet();
  }
}
