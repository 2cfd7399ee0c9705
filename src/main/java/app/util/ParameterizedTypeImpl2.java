/*
 * Implements java.lang.reflect.ParameterizedType as an immutable value. The constructor validates
 * the owner and each argument and keeps a private copy of the argument array. Equality is
 * delegated to ParameterException.typesEqual, so it compares against any ParameterizedType
 * implementation. hashCode combines the three parts, and toString renders the raw type followed by
 * its arguments.
 */
package app.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Nullable;

public final class ParameterizedTypeImpl2 implements ParameterizedType {
    @Nullable
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl2(@Nullable Type ownerType, Type rawType, Type... typeArguments) {
        // For a Class raw type, an owner must be given exactly when the class has an enclosing
        // class. A nested class with a null owner, or a top-level class with an owner, throws
        // IllegalArgumentException. Non-Class raw types skip this check.
        if (!(rawType instanceof Class) || (ownerType != null) == (((Class) rawType).getEnclosingClass() != null)) {
            // Every argument must be non-null and pass checkTypeArgument before any field is set.
            for (Type type : typeArguments) {
                Objects.requireNonNull(type, ApkPathResolver.decodeTextWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffb7cc), (short) (SeededRandom.nextInt() ^ 0xffffec6a)));
                ParameterException.checkTypeArgument(type);
            }
            this.ownerType = ownerType;
            this.rawType = rawType;
            // Cloned so that later changes to the caller's array cannot alter this type.
            this.typeArguments = (Type[]) typeArguments.clone();
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a fresh copy on each call, which keeps the stored array private.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    @Nullable
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof ParameterizedType) && ParameterException.typesEqual(this, (ParameterizedType) other);
    }

    @Override
    public int hashCode() {
        // XOR of the argument hash, the raw type hash and the owner hash, using 0 when there is no
        // owner.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return hashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        // With no arguments, only the raw type is rendered.
        if (this.typeArguments.length == 0) {
            return ParameterException.typeToString(this.rawType);
        }
        // Capacity estimate of 30 characters per type.
        StringBuilder sb = new StringBuilder(30 * (this.typeArguments.length + 1));
        sb.append(ParameterException.typeToString(this.rawType));
        short key = (short) (KeyProviderC.keyValue() ^ 0xffffb7d9);
        short step = (short) (KeyProviderC.keyValue() ^ 0xffff9330);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(c);
            short[] table = ShortTable.table;
            iArr[i] = kindOf.decodeValue(kindOf.encodeValue(c) - (table[i % table.length] ^ (i * step + key)));
            i++;
        }
        // Fixed text placed between the raw type and the first argument.
        sb.append(new String(iArr, 0, i));
        sb.append(ParameterException.typeToString(this.typeArguments[0]));
        for (int i2 = 1; i2 < this.typeArguments.length; i2++) {
            // Each later argument is preceded by a separator string.
            sb.append(AppUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffffc393))).append(ParameterException.typeToString(this.typeArguments[i2]));
        }
        short seed = (short) (RandomBits.getSeed() ^ 0x2fb6);
        short seed2 = (short) (RandomBits.getSeed() ^ 0x4030);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i3 = 0;
        while (charCursor2.hasNext()) {
            int c2 = charCursor2.nextChar();
            CharDecoder kindOf2 = CharDecoder.kindOf(c2);
            iArr2[i3] = kindOf2.decodeValue(kindOf2.encodeValue(c2) - ((i3 * seed2) ^ seed));
            i3++;
        }
        // Fixed closing text ends the rendering.
        sb.append(new String(iArr2, 0, i3));
        return sb.toString();
    }
}
