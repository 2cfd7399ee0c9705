package app.util;

import java.util.Iterator;

public class FilteredIterable2 extends FluentIterable {
  public FilteredIterable2(Iterable iterable) {
    source = iterable;
  }

  public final Iterable source;

  @Override
  public Iterator iterator() {
    return IteratorUtils.concat(IteratorUtils.transform(source.iterator(), ArrayUtils2.iteratorFunction()));
  }
}
