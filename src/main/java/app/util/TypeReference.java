package app.util;

import java.lang.reflect.Type;

/** A type token that can be checked to hold no type variable ({@link #rejectTypeVariables()}). */
public abstract class TypeReference<T> extends ReflectedType<T> {
    protected TypeReference() {
        super();
    }

    public TypeReference(Type type) {
        super(type);
    }

    public static Type runtimeTypeOf(TypeReference<?> reference) {
        return reference.runtimeType;
    }

    /** This token, after failing if its type holds a type variable anywhere inside. */
    public final TypeReference<T> rejectTypeVariables() {
        new TypeArgumentVisitor(this).visit(runtimeType);
        return this;
    }
}
