/*
 * Type resolver layered over a parent. A type variable declared by the same generic declaration as
 * the stored variable is returned unchanged. Any other variable is passed to the parent together
 * with the original resolver.
 */
package app.util;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class TypeVariableResolver extends TypeContext {
    public final TypeVariable declaringVariable;
    public final TypeContext fallbackResolver;

    public TypeVariableResolver(final TypeContext resolver, final TypeVariable typeVariable,
            final TypeContext parent) {
        this.declaringVariable = typeVariable;
        // Only the variable and the parent are kept; the first constructor argument is not stored.
        this.fallbackResolver = parent;
    }

    @Override
    public Type resolve(final TypeVariable<?> variableToResolve, final TypeContext originalResolver) {
        // Compares declaring generic declarations, not the variables themselves, so every type
        // parameter of that declaration stays unresolved here.
        if (variableToResolve.getGenericDeclaration().equals(this.declaringVariable.getGenericDeclaration())) {
            return variableToResolve;
        }
        return this.fallbackResolver.resolve(variableToResolve, originalResolver);
    }
}
