/*
 * Serializable callback that takes a value and a PrimitiveSink to write into; the annotation asks
 * users to supply a lambda instead of a mock.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.io.Serializable;

/**
 * Action on a value.
 *
 */
@DoNotMock("Implement with a lambda")
public interface ValueAction<T> extends Serializable {
  void accept(T t, PrimitiveSink into);
}
