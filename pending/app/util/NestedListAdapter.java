package app.util;

import java.util.List;

public class NestedListAdapter extends IndexedListBase {

  public final IndexedListBase source;
  
  public NestedListAdapter(IndexedListBase source) {
    this.source = source;
  }
  
  @Override
  public int size() {
    return source.size();
  }

  @Override
  public List get(int position) {
    ElementFilter node = (ElementFilter) source.get(position);
    return node.getElements();
  }

  @Override
  public boolean isNested() {
    return true;
  }

}
