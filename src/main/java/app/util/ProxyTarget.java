package app.util;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * A type variable that no declaration in the code holds; the same declaration and name make the same variable.
 * {@link ReflectiveProxyHandler} answers a {@link TypeVariable} proxy's calls with these methods.
 */
public final class ProxyTarget<D extends GenericDeclaration> {
    public final D declaration;
    public final String name;
    public final Type[] bounds;

    public ProxyTarget(D declaration, String name, Type[] bounds) {
        for (Type bound : bounds) {
            ParameterException.checkTypeArgument(bound);
        }
        this.declaration = Preconditions6.checkNotNull(declaration);
        this.name = Preconditions6.checkNotNull(name);
        this.bounds = bounds.clone();
    }

    public Type[] getBounds() {
        return bounds.clone();
    }

    public D getGenericDeclaration() {
        return declaration;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TypeVariable)) {
            return false;
        }
        TypeVariable<?> that = (TypeVariable<?>) obj;
        return name.equals(that.getName()) && declaration.equals(that.getGenericDeclaration());
    }

    @Override
    public int hashCode() {
        return declaration.hashCode() ^ name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
