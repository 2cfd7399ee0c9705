/*
 * Synchronized list that also carries the RandomAccess marker, so indexed algorithms treat it as
 * such; all list behaviour comes from SynchronizedList.
 */
package app.util;

import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A synchronized list that also supports random access.
 */
public class RandomAccessWrapper<E> extends SynchronizedList<E>
    implements RandomAccess {
  public RandomAccessWrapper(List<E> delegate,
      @NullableDecl Object mutex) {
    super(delegate, mutex);
  }

  public static final long serialVersion = 0L;
}
