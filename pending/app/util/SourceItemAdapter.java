package app.util;

/**
 * Adapts the items of an {@link ItemSource} to a {@link CollectionIterator}.
 */
public class SourceItemAdapter extends CollectionIterator {
  public final ItemSource source;
  public SourceItemAdapter(ItemSource source) {
    super(source);
    this.source = source;
  }
  @Override
  public Object elementAt(int idx) {
    return source.items.getItem(idx);
  }
}
