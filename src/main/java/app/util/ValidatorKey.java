/*
 * Forms a lookup key from a declaration and an index, carrying a schema validator along without
 * letting it affect equality or hashing.
 */
package app.util;

import org.apache.xerces.impl.xs.XMLSchemaValidator;

/** Key made of a declaration and an index; the validator takes no part in equality. */
public class ValidatorKey {
  public final XMLSchemaValidator validator;
  public MethodInfo declaration;
  public int index;

  public ValidatorKey(XMLSchemaValidator validator) {
    this.validator = validator;
  }

  public ValidatorKey(XMLSchemaValidator validator, MethodInfo declaration, int index) {
    this.validator = validator;
    this.declaration = declaration;
    this.index = index;
  }

  @Override
  public boolean equals(Object o) {
    // Declarations are compared by identity, so two distinct MethodInfo objects never make equal
    // keys, even if they are equal by equals().
    return o instanceof ValidatorKey
        && ((ValidatorKey) o).declaration == declaration
        && ((ValidatorKey) o).index == index;
  }

  @Override
  public int hashCode() {
    // Requires a non-null declaration, which the one-argument constructor leaves unset. Because
    // declaration and index are mutable, changing either one while the key sits in a hash map
    // leaves it filed under its old hash.
    return declaration.hashCode() + index;
  }
}
