/*
 * Reducer that appends every line, always asks to continue, and returns that same list.
 */
package app.util;

import java.util.List;

public class ItemCollector2 implements Reducer<List<String>> {
  public final List<String> items = Lists.newArrayList();
  @Override
  public boolean processLine(String value) {
    items.add(value);
    return true;
  }

  @Override
  public List<String> getResult() {
    return items;
  }
}
