/*
 * Walks a formal type and a target type in parallel, recording in the shared mappings map which
 * target type each type variable stands for. Each visit method handles one kind of formal type and
 * passes matching parts of both types, with the same map, to
 * TypeMappingSupport.populateTypeMappings. A wildcard target makes the class, parameterized and
 * array visits return without recording anything. A wildcard formal is only matched against a
 * wildcard target. Shape mismatches go to Preconditions6 checks, and visitClass throws directly.
 */
package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Map;

public class TypeMappingVisitor extends TypeVisitor2 {

    /**
     * Shared output keyed by TypeVariableKey with target types as values; every nested call gets
     * this same map, so all bindings collect in one place.
     */
    public final Map mappings;

    /**
     * The type matched against whichever formal type is being visited.
     */
    public final Type target;

    public TypeMappingVisitor(final Map map, final Type type) {
        this.mappings = map;
        this.target = type;
    }

    @Override
    public void visitClass(final Class<?> type) {
        // Any target that is not a wildcard always throws here, even the same class, so a class
        // formal never binds anything.
        if (this.target instanceof WildcardType) {
            return;
        }
        final String typeText = String.valueOf(type);
        final String targetText = String.valueOf(this.target);
        // Capacity covers both type texts plus 25 for the fixed wording.
        final StringBuilder builder = new StringBuilder(String.valueOf(typeText).length() + 25 + String.valueOf(targetText).length());
        final short key = (short) (MaskKeySource.key() ^ 0xffffcd8a);
        final short step = (short) (MaskKeySource.key() ^ 0xffffeef9);
        final int[] codePoints = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            final int decoded = codec.decode(codePoint);
            final short[] table = KeyTable.KEYS;
            codePoints[count] = codec.encode((table[count % table.length] ^ key + key + count * step) + decoded);
            count++;
        }
        throw new IllegalArgumentException(builder.append(new String(codePoints, 0, count)).append(typeText).append(OffsetStringDecoder.decodeAlternate("", (short) (MaskKeySource.key() ^ 0xffffe561))).append(targetText).toString());
    }

    @Override
    public void visitTypeVariable(final TypeVariable<?> type) {
        // put replaces any earlier binding stored under an equal key.
        this.mappings.put(new TypeVariableKey(type), this.target);
    }

    @Override
    public void visitWildcardType(final WildcardType type) {
        // A non-wildcard target is skipped without recording anything.
        if (!(this.target instanceof WildcardType)) {
            return;
        }
        final WildcardType wildcardType = (WildcardType) this.target;
        final Type[] upperBounds = type.getUpperBounds();
        final Type[] upperBounds2 = wildcardType.getUpperBounds();
        final Type[] lowerBounds = type.getLowerBounds();
        final Type[] lowerBounds2 = wildcardType.getLowerBounds();
        // The loops below pair bounds by index on both sides, so they depend on these counts
        // matching.
        final boolean sameShape = upperBounds.length == upperBounds2.length && lowerBounds.length == lowerBounds2.length;
        final short key = (short) (PrimaryKeySource.key() ^ 0xffffb6a0);
        final short offset = (short) (PrimaryKeySource.key() ^ 0xffffb287);
        final int[] codePoints = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            codePoints[count] = codec.encode(key + count + codec.decode(codePoint) - offset);
            count++;
        }
        Preconditions6.checkArgument(sameShape, new String(codePoints, 0, count), type, this.target);
        // Example: ? extends List<T> against ? extends List<String> recurses into List<T> against
        // List<String>.
        for (int i = 0; i < upperBounds.length; ++i) {
            TypeMappingSupport.populateTypeMappings(this.mappings, upperBounds[i], upperBounds2[i]);
        }
        for (int j = 0; j < lowerBounds.length; ++j) {
            TypeMappingSupport.populateTypeMappings(this.mappings, lowerBounds[j], lowerBounds2[j]);
        }
    }

    @Override
    public void visitParameterizedType(final ParameterizedType type) {
        if (this.target instanceof WildcardType) {
            return;
        }
        // The target is taken as a ParameterizedType through TypeMappingSupport.expectArgument
        // before any part of it is read.
        final ParameterizedType parameterizedType = (ParameterizedType) TypeMappingSupport.expectArgument(ParameterizedType.class, this.target);
        // Owners are matched only when both sides have one, for example Outer<T>.Inner against
        // Outer<String>.Inner binds T from the owners.
        if (type.getOwnerType() != null && parameterizedType.getOwnerType() != null) {
            TypeMappingSupport.populateTypeMappings(this.mappings, type.getOwnerType(), parameterizedType.getOwnerType());
        }
        // Raw types must be equal, so List<T> against Set<String> reaches the check as false.
        Preconditions6.checkArgument(type.getRawType().equals(parameterizedType.getRawType()), KeyedStringDecoder.decode("", (short) (SecondaryKeySource.key() ^ 0xffff8378)), type, this.target);
        final Type[] actualTypeArguments = type.getActualTypeArguments();
        final Type[] actualTypeArguments2 = parameterizedType.getActualTypeArguments();
        Preconditions6.checkArgument(actualTypeArguments.length == actualTypeArguments2.length, DualKeyStringDecoder.decode("", (short) (PrimaryKeySource.key() ^ 0xfffff750), (short) (PrimaryKeySource.key() ^ 0xffffa9c9)), type, parameterizedType);
        // Arguments are paired by position: Map<K, V> against Map<String, Integer> binds K to
        // String and V to Integer.
        for (int i = 0; i < actualTypeArguments.length; ++i) {
            TypeMappingSupport.populateTypeMappings(this.mappings, actualTypeArguments[i], actualTypeArguments2[i]);
        }
    }

    @Override
    public void visitGenericArrayType(final GenericArrayType type) {
        if (this.target instanceof WildcardType) {
            return;
        }
        final Type componentType = app.util.TypeLookup.getComponentType(this.target);
        // Whether a component type was found goes to the check. The component is then matched
        // against the generic one, so T[] against String[] binds T to String.
        Preconditions6.checkSingleArgument(componentType != null, OffsetStringDecoder.decode("", (short) (SaltKeySource.key() ^ 0x1331)), this.target);
        TypeMappingSupport.populateTypeMappings(this.mappings, type.getGenericComponentType(), componentType);
    }
}
