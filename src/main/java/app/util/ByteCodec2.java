/*
 * Metadata key whose values are turned into bytes and back through a BinaryCodec. Before storing
 * the codec, the constructor checks that the name ends with a suffix built at runtime, that it is
 * longer than four characters, and that the codec is non-null. toBytes and parseBytes then
 * delegate straight to the codec.
 */
package app.util;

public class ByteCodec2<T> extends MetadataKey<T> {
    public final BinaryCodec<T> codec;

    /**
     * The marker argument is ignored; this only runs the two-argument constructor.
     */
    public ByteCodec2(String name, BinaryCodec binaryUtil, SyntheticMarker2 syntheticMarker2) {
        this(name, binaryUtil);
    }

    public ByteCodec2(String name, BinaryCodec<T> binaryUtil) {
        super(name, false, binaryUtil, null);
        short seed2 = (short) (KeyProviderC.value() ^ 0xffffc4f9);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            iArr[i] = category.encodeValue(category.decodeValue(nextChar) - (seed2 + seed2 + seed2 + i));
            i++;
        }
        String str = new String(iArr, 0, i);
        String message = JarVerifier.decodeLiteral("", (short) (RandomBits.getSeed() ^ 0xffffc112));
        // The name and the expected suffix are passed as arguments for the failure message.
        Preconditions6.checkArgument(name.endsWith(str), message, name, str);
        String str2 = TextCodec.decodeWithOffsets("", (short) (KeyProviderC.value() ^ 0xffffa9d1), (short) (KeyProviderC.value() ^ 0xffffdaf9));
        Preconditions6.checkCondition(name.length() > 4, str2);
        this.codec = Preconditions6.checkNotNull(binaryUtil, CryptoUtils.decodeString("", (short) (KeyProviderE.value() ^ 0xcde), (short) (KeyProviderE.value() ^ 0x110c)));
    }

    @Override
    public byte[] toBytes(T t) {
        return this.codec.encode(t);
    }

    @Override
    public T parseBytes(byte[] bArr) {
        return this.codec.decode(bArr);
    }
}
