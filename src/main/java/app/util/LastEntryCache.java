package app.util;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Wraps a map and caches a single entry that is matched by key identity.
 */
public class LastEntryCache<K, V>
{
public final Map<K, V> backingMap;
@NullableDecl
public transient volatile Map.Entry<K, V> lastEntry;

/**
 * Sets the cached entry of the given cache and returns it.
 */
public static Map.Entry accessSetLastEntry(LastEntryCache cache, Map.Entry entry)
{
	cache.lastEntry = entry;
	return entry;
}

/**
 * Returns the backing map of the given cache.
 */
public static Map accessBackingMap(LastEntryCache cache)
{
	return cache.backingMap;
}

/**
 * Creates a new instance for the given backing map.
 */
public LastEntryCache(
		Map<K, V> backingMap)
{
	this.backingMap = Preconditions6.checkNotNull(backingMap);
}

/**
 * Puts the given entry to the backing map. Invalidate {@link #lastEntry}.
 */
public final V putEntry(@NullableDecl K key, @NullableDecl V value)
{
	clearLastEntry();
	return backingMap.put(key, value);
}

/**
 * Removes the value for the given key. Clear {@link #lastEntry}.
 */
public final V removeEntry(@NullableDecl Object key)
{
	clearLastEntry();
	return backingMap.remove(key);
}

/**
 * Clear backing map entries.
 */
public final void clearEntries()
{
	clearLastEntry();
	backingMap.clear();
}

/**
 * Returns the value for the given entry, either from the
 * cached {@link #lastEntry}, if it matches the key, or from the backing map.
 */
public V getOrDefaultValue(@NullableDecl Object key)
{
	V cachedValue = getCachedValue(key);
	return (cachedValue != null) ? cachedValue : getValueFor(key);
}

/**
 * Returns the value mapped to the given key in the backing map, or
 * {@code null} if it does not exist.
 */
public final V getValueFor(@NullableDecl Object key)
{
	return backingMap.get(key);
}

/**
 * Returns true if either the cached {@link #lastEntry} matches the given key, or
 * if the key exists in the backing map.
 */
public final boolean containsEntry(@NullableDecl Object key)
{
	return getCachedValue(key) != null || backingMap.containsKey(key);
}

/**
 * Returns a key set view backed by this cache.
 */
public final Set<K> keySetView()
{
	return new CachedKeySet(this);
}

/**
 * Returns the value of the cached {@link #lastEntry} if its key is the given
 * key, otherwise {@code null}.
 */
public V getCachedValue(@NullableDecl Object key)
{
	Map.Entry<K, V> entry = lastEntry;
	return (entry != null && entry.getKey() == key) ? entry.getValue() : null;
}

/**
 * Clear the cached entry, if any.
 */
public void clearLastEntry()
{
	lastEntry = null;
}
}
