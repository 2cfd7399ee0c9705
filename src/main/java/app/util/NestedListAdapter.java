/*
 * Presents a list of lists, converting each element of source on access and taking size directly
 * from source.
 */
package app.util;

import java.util.List;

public class NestedListAdapter extends ImmutableList {

  public final ImmutableList source;
  
  public NestedListAdapter(ImmutableList source) {
    this.source = source;
  }
  
  @Override
  public int size() {
    return source.size();
  }

  @Override
  public List get(int position) {
    // Every element must be an ElementFilter, otherwise this cast throws ClassCastException.
    ElementFilter node = (ElementFilter) source.get(position);
    return node.asList();
  }

  @Override
  public boolean isPartialView() {
    return true;
  }

}
