/*
 * Static factory front for metadata keys and TypedBundle instances. It builds keys through
 * MetadataKey, wraps byte or object pairs in bundles, and exposes a bundle's serialized forms and
 * its header count.
 */
package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CodecFactory {
    public static final Charset ASCII_CHARSET = StandardCharsets.US_ASCII;
    public static final CodecFactory4 EMPTY = TypedBundle.FACTORY;

    /**
     * A name starting with ':' sets the flag passed to MetadataKey. A null or empty name leaves
     * the flag false, and charAt is never reached for it.
     */
    public static <T> MetadataKey<T> prefixed(String name, ValueMarshaller<T> marshaller) {
        boolean binary = false;
        if (name != null && !name.isEmpty() && name.charAt(0) == ':') {
            binary = true;
        }
        return MetadataKey.createKeyWithFlagAndMarshaller(name, binary, marshaller);
    }

    /**
     * Applies the same ':' prefix rule as prefixed, but takes a TrustedValueMarshaller and creates
     * the key through createKeyWithFlag.
     */
    public static <T> MetadataKey<T> prefixedFor(String name, TrustedValueMarshaller<T> marshaller) {
        boolean binary = false;
        if (name != null && !name.isEmpty() && name.charAt(0) == ':') {
            binary = true;
        }
        return MetadataKey.createKeyWithFlag(name, binary, marshaller);
    }

    public static TypedBundle ofBytes(byte[]... pairs) {
        return new TypedBundle(pairs);
    }

    public static TypedBundle ofBytesWithTag(int type, byte[]... pairs) {
        return new TypedBundle(type, pairs);
    }

    public static byte[][] toByteArrays(TypedBundle bundle) {
        return bundle.serialize();
    }

    public static int sizeOf(TypedBundle bundle) {
        return bundle.headerCount();
    }

    public static Object[] toObjects(TypedBundle bundle) {
        return bundle.serializePartial();
    }

    /**
     * Pairs the parser with its value in a CachedValue, returned as a plain Object.
     */
    public static <T> Object wrapValue(ValueParser<T> parser, T value) {
        return new CachedValue<>(parser, value);
    }

    public static TypedBundle ofObjects(int type, Object[] pairs) {
        return new TypedBundle(type, pairs);
    }
}
