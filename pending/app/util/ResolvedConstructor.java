/*
 * Wraps a reflected constructor together with the TypeDescriptor of its owner. The owner,
 * parameter and exception types that ConstructorInvoker reports are passed through a resolver
 * built from that descriptor before they are returned. Parameter types use resolverForOwner, while
 * owner and exception types use resolverOf. toString builds a label from the owner token, the
 * parameter types joined by a separator, and a closing piece.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

public class ResolvedConstructor extends ConstructorInvoker {
    /**
     * All type resolution is done against this descriptor, and getOwnerToken returns it unchanged.
     */
    public final TypeDescriptor typeToken;

    public ResolvedConstructor(TypeDescriptor typeToken, Constructor constructor) {
        super(constructor);
        this.typeToken = typeToken;
    }

    @Override
    public Type getOwnerType() {
        return TypeDescriptor.resolverOf(this.typeToken).resolveType(super.getOwnerType());
    }

    @Override
    public Type[] getParameterTypes() {
        // Parameters go through a different resolver entry point than owner and exception types
        // do, so changing one does not change the others.
        return TypeDescriptor.resolverForOwner(this.typeToken).resolveTypes(super.getParameterTypes());
    }

    @Override
    public Type[] getExceptionTypes() {
        return TypeDescriptor.resolverOf(this.typeToken).resolveTypes(super.getExceptionTypes());
    }

    @Override
    public TypeDescriptor getOwnerToken() {
        return this.typeToken;
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(getOwnerToken());
        // decodes the obfuscated separator
        short seedValue = (short) (XorShiftState.seedValue() ^ 0xffffefa9);
        // Each of the three loops reads code points from a literal, maps each one through its
        // Utf8Category with a key mixed with its position, and collects the results. The array is
        // sized by the literal's length, which bounds how many code points can be written.
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            iArr[i] = kindOf.decodeValue(seedValue + i + kindOf.encodeValue(nextChar));
            i++;
        }
        // The piece built above goes between the parameter types, and Joiner renders each type as
        // text.
        String str2 = Joiner.onString(new String(iArr, 0, i)).join(getParameterTypes());
        // The capacity is only an estimate, with two extra characters for the pieces around the
        // joined types, and StringBuilder grows if it needs more.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 2 + String.valueOf(str2).length());
        stringBuilder.append(valueOf);
        short seedValue2 = (short) (SeedProvider.seedValue() ^ 0xfffff94c);
        short step = (short) (SeedProvider.seedValue() ^ 0xffffc1ce);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            Utf8Category kindOf2 = Utf8Category.kindOf(nextChar2);
            int encoded = kindOf2.encodeValue(nextChar2);
            short[] keys = XorTable.KEYS;
            // In this loop the key cycles through XorTable.KEYS by position and is combined with
            // the seed and a step that grows with each position.
            iArr2[i2] = kindOf2.decodeValue((keys[i2 % keys.length] ^ seedValue2 + seedValue2 + i2 * step) + encoded);
            i2++;
        }
        stringBuilder.append(new String(iArr2, 0, i2));
        stringBuilder.append(str2);
        short key = (short) (KeyProviderE.getDeviceKey() ^ 0x338);
        // The closing piece comes from a one-character literal, keyed by the device key and the
        // position.
        int[] iArr3 = new int["/".length()];
        CharCursor charCursor3 = new CharCursor("/");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int nextChar3 = charCursor3.nextChar();
            Utf8Category kindOf3 = Utf8Category.kindOf(nextChar3);
            iArr3[i3] = kindOf3.decodeValue((key ^ i3) + kindOf3.encodeValue(nextChar3));
            i3++;
        }
        stringBuilder.append(new String(iArr3, 0, i3));
        return stringBuilder.toString();
    }
}
