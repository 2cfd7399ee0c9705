package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Adds raw classes to the sink: a class itself, the raw type of a parameterized type, the array
 * class of a generic array type, or those of the bounds of a type variable or wildcard.
 */
public class RawTypeCollector extends TypeVisitor2 {
  public final ImmutableListBuilder sink;

  public RawTypeCollector(TypeRef types, ImmutableListBuilder sink) {
    this.sink = sink;
  }

  @Override
  public void visitTypeVariable(TypeVariable<?> t) {
    visit(t.getBounds());
  }

  @Override
  public void visitWildcardType(WildcardType t) {
    visit(t.getUpperBounds());
  }

  @Override
  public void visitParameterizedType(ParameterizedType t) {
    sink.add((Class<?>) t.getRawType());
  }

  @Override
  public void visitClass(Class<?> t) {
    sink.add(t);
  }

  @Override
  public void visitGenericArrayType(GenericArrayType t) {
    sink.add(TypeLookup.arrayClassOf(ReflectedType.rawClassOf(t.getGenericComponentType())));
  }
}
