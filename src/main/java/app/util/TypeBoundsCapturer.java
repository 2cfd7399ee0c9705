/*
 * Visitor that stores one type per visit in the shared AtomicReference: the resolved bounds of a
 * type variable or wildcard, or a component type.
 */
package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.concurrent.atomic.AtomicReference;

public class TypeBoundsCapturer extends TypeVisitor2 {
  public final AtomicReference reference;

  public TypeBoundsCapturer(AtomicReference reference) {
    this.reference = reference;
  }

  @Override
  public void visitTypeVariable(TypeVariable<?> t) {
    reference.set(TypeLookup.resolve(t.getBounds()));
  }

  @Override
  public void visitWildcardType(WildcardType t) {
    reference.set(TypeLookup.resolve(t.getUpperBounds()));
  }

  @Override
  public void visitGenericArrayType(GenericArrayType t) {
    reference.set(t.getGenericComponentType());
  }

  @Override
  public void visitClass(Class<?> t) {
    // For a non-array class getComponentType returns null, so the reference is cleared.
    reference.set(t.getComponentType());
  }
}
