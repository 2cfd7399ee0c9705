/*
 * Exposes an IteratorBasedMap as a collection: asMap returns that same map and iteration walks its
 * entry iterator, with no other state kept.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class CountingMapView extends AbstractCollectionBase {

	  public final IteratorBasedMap map;

	  public CountingMapView(IteratorBasedMap multiset) {
	    this.map = multiset;
	  }

	  @Override
	  public Map asMap() {
	    return map;
	  }

	  @Override
	  public Iterator iterator() {
	    return map.entryIterator();
	  }
	}
