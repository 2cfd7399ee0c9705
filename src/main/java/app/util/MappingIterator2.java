/*
 * Iterator adapter whose transform hands each delegate element to the stored Function5 and returns
 * its result.
 */
package app.util;

import java.util.Iterator;

public class MappingIterator2<F, T> extends KeyedIterator<F, T> {
  public final Function5<F, T> mapper;

  public MappingIterator2(Iterator<F> delegate, Function5<F, T> mapper) {
    super(delegate);
    this.mapper = mapper;
  }

  @Override
  public T transform(F from) {
    return mapper.apply(from);
  }
}
