/*
 * Presents an ElementSource as an immutable list, reading its size and elements directly from the
 * source, and reports itself as a partial view.
 */
package app.util;

public final class ReadOnlyListView extends ImmutableList {

  public final ElementSource source;

  public ReadOnlyListView(ElementSource source) {
    this.source = source;
  }

  @Override
  public int size() {
    return source.size();
  }

  @Override
  public Object get(int index) {
    return source.elementAt(index);
  }

  @Override
  public boolean isPartialView() {
    return true;
  }
}
