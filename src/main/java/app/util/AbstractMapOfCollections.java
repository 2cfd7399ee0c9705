/*
 * Abstract base that passes a map of keys to value collections straight to AbstractListMultimap2.
 */
package app.util;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractMapOfCollections<K, V>
	extends AbstractListMultimap2<K, V>
{
	public AbstractMapOfCollections(Map<K, Collection<V>>  map ) { super( map ); }
	
}
