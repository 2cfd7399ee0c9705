/*
 * A test over a value that may be null, with equals also allowing a null argument.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface Matcher3<T> {
   boolean test(@NullableDecl T value);

   @Override
   boolean equals(@NullableDecl Object other);
}
