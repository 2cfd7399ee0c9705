package app.util;

import java.util.Iterator;
import java.util.Map;

public class CountingMapView extends AbstractCollectionBase {

	  public final CountingMap map;

	  public CountingMapView(CountingMap multiset) {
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
