package app.util;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * The type variable bindings a type is resolved in. This one binds none: a variable resolves to itself.
 * {@link TypeVariableResolver} keeps the variables of one declaration unresolved and hands the others on.
 */
public class TypeContext {

    /** Resolves {@code variable}; {@code originalResolver} is the context the resolution started from. */
    public Type resolve(TypeVariable<?> variable, TypeContext originalResolver) {
        return variable;
    }
}
