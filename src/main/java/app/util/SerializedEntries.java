/*
 * Serializable holder for a CountedElementSet; entriesView returns the set's entrySet on each
 * call.
 */
package app.util;

import java.io.Serializable;

public class SerializedEntries<E> implements Serializable {

  public final CountedElementSet<E> multimap;

  public SerializedEntries(CountedElementSet<E> multimap) {
    this.multimap = multimap;
  }

  public Object entriesView() {
    return multimap.entrySet();
  }

}
