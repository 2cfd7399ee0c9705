package app.util;

import java.lang.reflect.TypeVariable;
import java.util.Arrays;

/**
 * A type variable as a map key: two variables are the same key when they are declared by the same
 * generic declaration under the same name, whichever {@link TypeVariable} object stands for them.
 */
public final class TypeVariableKey {
    public final TypeVariable<?> var;

    public TypeVariableKey(TypeVariable<?> var) {
        this.var = Preconditions6.checkNotNull(var);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TypeVariableKey)) {
            return false;
        }
        TypeVariable<?> that = ((TypeVariableKey) obj).var;
        return var.getGenericDeclaration().equals(that.getGenericDeclaration()) && var.getName().equals(that.getName());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {var.getGenericDeclaration(), var.getName()});
    }

    @Override
    public String toString() {
        return var.toString();
    }
}
