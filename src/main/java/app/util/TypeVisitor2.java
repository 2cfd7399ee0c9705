/*
 * Walks java.lang.reflect Type values and dispatches each one to a hook for its kind; subclasses
 * override the hooks they need and may call visit again for nested types. The visited set ensures
 * each type is handled at most once per visitor, which also stops endless recursion on
 * self-referencing generics such as a type variable bounded by itself.
 */
package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Set;

public abstract class TypeVisitor2 {
    /**
     * Holds every type visited successfully or still being visited; the catch block removes a type
     * whose hook threw.
     */
    public final Set<Type> visited = Sets.newHashSet();

    public void visitClass(Class<?> cls) {
    }

    public void visitGenericArrayType(GenericArrayType genericArrayType) {
    }

    public void visitParameterizedType(ParameterizedType parameterizedType) {
    }

    public void visitTypeVariable(TypeVariable<?> typeVariable) {
    }

    public void visitWildcardType(WildcardType wildcardType) {
    }

    public final void visit(Type... types) {
        for (Type type : types) {
            // Null entries are skipped, and a type already present makes add return false, so it
            // is ignored.
            if (type != null && this.visited.add(type)) {
                try {
                    if (type instanceof TypeVariable) {
                        visitTypeVariable((TypeVariable) type);
                    } else if (type instanceof WildcardType) {
                        visitWildcardType((WildcardType) type);
                    } else if (type instanceof ParameterizedType) {
                        visitParameterizedType((ParameterizedType) type);
                    } else if (type instanceof Class) {
                        visitClass((Class) type);
                    } else if (type instanceof GenericArrayType) {
                        visitGenericArrayType((GenericArrayType) type);
                    } else {
                        // Any other Type implementation is unsupported and fails with an
                        // AssertionError whose message ends with the type's string form.
                        String typeName = String.valueOf(type);
                        StringBuilder sb = new StringBuilder(String.valueOf(typeName).length() + 14);
                        sb.append(CryptoUtils.decodeWithOffset("", (short) (KeySeed.value() ^ 0xffffd103), (short) (KeySeed.value() ^ 0xffffcc5b)));
                        sb.append(typeName);
                        throw new AssertionError(sb.toString());
                    }
                } catch (Throwable e) {
                    // Only a type whose visit failed is forgotten, so it can be visited again.
                    this.visited.remove(type);
                    throw e;
                }
            }
        }
    }
}
