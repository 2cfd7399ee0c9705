package app.util;

import java.lang.reflect.Type;

/** How this Java names types, and the list form the type helpers keep type arguments in. */
public final class TypeNameFormatter {
    public static final TypeNameFormatter INSTANCE = new TypeNameFormatter();

    private TypeNameFormatter() {
    }

    public String format(Type type) {
        return type.getTypeName();
    }

    public String formatType(Type type) {
        return format(type);
    }

    public ImmutableList<Type> toImmutableList(Type[] types) {
        return ImmutableList.copyOf(types);
    }
}
