/*
 * Contract whose intern takes an element and returns the instance to use.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

@DoNotMock("Use Interners.new*Interner")
public interface Interner2<E> {
    E intern(E e);
}
