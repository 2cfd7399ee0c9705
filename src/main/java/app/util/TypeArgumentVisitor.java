/*
 * Walks a reflected type tree for the owning TypeReference and rejects any type variable it meets
 * by throwing IllegalArgumentException, with a message that begins with the owner's runtime type.
 * Wildcards, parameterized types and generic arrays are not rejected themselves. Instead they hand
 * their component types back to visit, so a variable nested at any depth is still reached.
 */
package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public class TypeArgumentVisitor extends TypeVisitor2 {

    public final TypeReference owner;

    public TypeArgumentVisitor(TypeReference owner) {
        this.owner = owner;
    }

    @Override
    public void visitTypeVariable(TypeVariable<?> t) {
        String typeName = String.valueOf(TypeReference.runtimeTypeOf(this.owner));
        // The capacity leaves 58 characters for the text appended after the type name.
        StringBuilder builder = new StringBuilder(typeName.length() + 58).append(typeName);
        short key = (short) (SeedProvider.seedValue() ^ -22812);
        short shiftBy = (short) (SeedProvider.seedValue() ^ -23370);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphShift shift = GlyphShift.of(codePoint);
            codePoints[length] = shift.fromOffset(shift.toOffset(codePoint) - (key + length) - shiftBy);
            length++;
        }
        throw new IllegalArgumentException(builder.append(new String(codePoints, 0, length)).toString());
    }

    @Override
    public void visitWildcardType(WildcardType t) {
        // Both bound lists are visited, since a type variable can appear in either.
        this.visit(t.getLowerBounds());
        this.visit(t.getUpperBounds());
    }

    @Override
    public void visitParameterizedType(ParameterizedType t) {
        this.visit(t.getActualTypeArguments());
        // The owner type is visited as well, so a variable in an enclosing type, as in
        // Outer<T>.Inner, is also reached.
        this.visit(t.getOwnerType());
    }

    @Override
    public void visitGenericArrayType(GenericArrayType t) {
        this.visit(t.getGenericComponentType());
    }
}
