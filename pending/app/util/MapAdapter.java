/*
 * Abstract entry set whose delegateMap returns the backing map given to the constructor.
 */
package app.util;

import java.util.Map;

public abstract class MapAdapter extends AbstractEntrySet2 {
  public final BackingMap delegate;

  public MapAdapter(BackingMap delegate) {
    this.delegate = delegate;
  }

  @Override
  public Map delegateMap() {
    return delegate;
  }
}
