/*
 * Rewrites a reflected Type so that wildcards with no lower bound become fresh synthetic
 * TypeVariables, keeping the rest of the structure. Classes and type variables come back
 * unchanged. Generic arrays and parameterized types are rebuilt through TypeLookup with their
 * parts resolved recursively, and lower-bounded wildcards pass through. Each synthetic variable
 * takes a number from the AtomicInteger that copy and withVariable pass on, so numbers keep rising
 * across one resolution.
 */
package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.concurrent.atomic.AtomicInteger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class TypeResolver {
    /**
     * Shared default resolver with its own counter, starting at zero.
     */
    public static final TypeResolver INSTANCE = new TypeResolver();
    /**
     * Shared by every resolver derived from this one; incrementAndGet makes the first id 1.
     */
    public final AtomicInteger idCounter;

    /**
     * The visitor argument is accepted but ignored; only the counter is kept.
     */
    public TypeResolver(AtomicInteger atomicInteger, TypeMappingVisitor typeMappingVisitor) {
        this(atomicInteger);
    }

    public TypeResolver() {
        this(new AtomicInteger());
    }

    public TypeResolver(AtomicInteger atomicInteger) {
        this.idCounter = atomicInteger;
    }

    public final Type resolve(Type type) {
        Preconditions6.checkNotNull(type);
        // A Class or TypeVariable has nothing inside to rewrite.
        if (type instanceof Class) {
            return type;
        }
        if (type instanceof TypeVariable) {
            return type;
        }
        if (type instanceof GenericArrayType) {
            return TypeLookup.newArrayType(copy().resolve(((GenericArrayType) type).getGenericComponentType()));
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Class cls = (Class) parameterizedType.getRawType();
            // Parameters and arguments are paired by index, so argument i is resolved by a
            // resolver bound to parameter i.
            TypeVariable[] typeParameters = cls.getTypeParameters();
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            for (int i = 0; i < actualTypeArguments.length; i++) {
                actualTypeArguments[i] = withVariable(typeParameters[i]).resolve(actualTypeArguments[i]);
            }
            // The owner type is null for top-level classes, which is why resolveNullable is used
            // here.
            return TypeLookup.newParameterizedType(copy().resolveNullable(parameterizedType.getOwnerType()), cls, actualTypeArguments);
        }
        // Any Type that is none of the five known kinds fails with an AssertionError.
        if (!(type instanceof WildcardType)) {
            short seedInt = (short) (MersenneTwister.getSeedInt() ^ 0xffff8c1d);
            short seedInt2 = (short) (MersenneTwister.getSeedInt() ^ 0xffff932e);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                codes[i] = kindOf.decodeValue(seedInt + i + kindOf.encodeValue(nextChar) - seedInt2);
                i++;
            }
            throw new AssertionError(new String(codes, 0, i));
        }
        WildcardType wildcardType = (WildcardType) type;
        // A "? super X" wildcard is returned unchanged. A "? extends Number" wildcard, or a bare
        // "?", becomes a new variable bounded by its upper bounds.
        return wildcardType.getLowerBounds().length == 0 ? createTypeVariable(wildcardType.getUpperBounds()) : type;
    }

    public TypeVariable<?> createTypeVariable(Type[] typeArr) {
        // Each call takes the next id, so the first variable made from a fresh counter gets 1.
        int id = this.idCounter.incrementAndGet();
        // Multiple bounds are joined with '&' to form part of the variable's name.
        String joined = Joiner.onChar('&').join(typeArr);
        // This sets only the initial capacity; the builder grows if the name turns out longer.
        StringBuilder sb = new StringBuilder(String.valueOf(joined).length() + 33);
        short seedValue = (short) (SeedProvider.seedValue() ^ 0xffffae69);
        short seedValue2 = (short) (SeedProvider.seedValue() ^ 0xfffffc60);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            codes[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (seedValue + i) - seedValue2);
            i++;
        }
        sb.append(new String(codes, 0, i));
        sb.append(id);
        sb.append(DualKeyDecoder.decode("", (short) (KeyProviderC.getKey() ^ 0xfffff8d2), (short) (KeyProviderC.getKey() ^ 0xffffad68)));
        sb.append(joined);
        // The name embeds the id and the joined bounds, and the variable is declared on
        // TypeResolver.class with the original bounds.
        return TypeLookup.newTypeVariable(TypeResolver.class, sb.toString(), typeArr);
    }

    private TypeResolver withVariable(TypeVariable<?> typeVariable) {
        // The bound resolver gets this resolver, the same counter and the type parameter, so ids
        // stay in one sequence.
        return new BoundTypeResolver(this, this.idCounter, typeVariable);
    }

    private TypeResolver copy() {
        // A fresh resolver that shares the counter but carries no bound type parameter.
        return new TypeResolver(this.idCounter);
    }

    private Type resolveNullable(@NullableDecl Type type) {
        // A null input gives null instead of reaching resolve, which rejects null.
        if (type == null) {
            return null;
        }
        return resolve(type);
    }
}
