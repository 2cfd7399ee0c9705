package app.util;

import java.util.List;

public class ItemCollector2 implements Reducer<List<String>> {
  public final List<String> items = ListFactory.newArrayList();
  @Override
  public boolean acceptLine(String value) {
    items.add(value);
    return true;
  }

  @Override
  public List<String> getResult() {
    return items;
  }
}
