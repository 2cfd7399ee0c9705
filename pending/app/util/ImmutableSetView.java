/*
 * Entry-set view over a MapDelegate: iteration walks the list form, which createAsList builds as
 * an ImmutableEntryList over this view, and backingMap hands back the delegate.
 */
package app.util;

public class ImmutableSetView extends MapEntrySet2 {
  public final MapDelegate delegate;

  public ImmutableSetView(MapDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public AbstractIterator iterator() {
    return asList().iterator();
  }

  @Override
  public ImmutableList createAsList() {
    return new ImmutableEntryList(this);
  }

  @Override
  public ImmutableMap backingMap() {
    return delegate;
  }
}
