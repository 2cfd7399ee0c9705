/*
 * Hands out adapters only for types that are assignable to a fixed base class. For any other raw
 * type, create returns null, so this factory supplies no adapter for it. For a matching type it
 * returns a HierarchyCheckingAdapter built from the factory itself and the concrete class, which
 * lets that wrapper reach both baseClass and the delegate adapter.
 */
package app.util;

public class AssignableTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * The base class itself and its subtypes match; for example, base Number accepts Integer but
     * rejects String.
     */
    public final Class baseClass;
    public final TypeAdapter delegate;

    public AssignableTypeAdapterFactory(Class cls, TypeAdapter typeAdapter) {
        this.baseClass = cls;
        this.delegate = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(FloatSink context, TypeToken<T> typeToken) {
        // Only the erased raw class is checked, so List<String> and List<Integer> are judged
        // alike.
        final Class<? super T> clazz = typeToken.getRawType();
        if (!this.baseClass.isAssignableFrom(clazz)) {
            return null;
        }
        return new HierarchyCheckingAdapter(this, clazz);
    }

    @Override
    public String toString() {
        // The description combines the base class name and the delegate adapter's own toString.
        StringBuilder builder = new StringBuilder().append(StringDecoderC.decode("", (short) (SeedProvider.seedValue() ^ 0xffffcd2f), (short) (SeedProvider.seedValue() ^ 0xffff8883))).append(this.baseClass.getName());
        short key = (short) (RandomBits.getSeed() ^ 0x7ea);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            codes[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (key + key + i));
            i++;
        }
        StringBuilder builder2 = builder.append(new String(codes, 0, i)).append(this.delegate);
        short key2 = (short) (KeyProviderC.getKey() ^ 0xffffaaed);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int j = 0;
        while (cursor2.hasNext()) {
            int nextChar2 = cursor2.nextChar();
            Utf8Category kindOf2 = Utf8Category.kindOf(nextChar2);
            codes2[j] = kindOf2.decodeValue(key2 + key2 + j + kindOf2.encodeValue(nextChar2));
            j++;
        }
        return builder2.append(new String(codes2, 0, j)).toString();
    }
}
