package app.util;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The resolver of one type argument: a wildcard in its place becomes a type variable bounded by the
 * wildcard's bounds and by those of the type parameter it stands for.
 */
public class BoundTypeResolver extends TypeResolver {
    public final TypeResolver outer;
    public final TypeVariable<?> typeParameter;

    public BoundTypeResolver(TypeResolver outer, AtomicInteger idCounter, TypeVariable<?> typeParameter) {
        super(idCounter);
        this.outer = outer;
        this.typeParameter = typeParameter;
    }

    @Override
    public TypeVariable<?> createTypeVariable(Type[] upperBounds) {
        Set<Type> combined = new LinkedHashSet<>(Arrays.asList(upperBounds));
        combined.addAll(Arrays.asList(typeParameter.getBounds()));
        if (combined.size() > 1) {
            combined.remove(Object.class);
        }
        return super.createTypeVariable(combined.toArray(new Type[0]));
    }
}
