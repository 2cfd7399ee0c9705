package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Collects parts and builds a multipart body from them.
 */
public final class MultipartBuilder2 {
    public final ByteString2 boundary;
    public MediaType type = MultipartBody2.DEFAULT_TYPE;
    public final List<ParentedValue> parts = new ArrayList<>();

    public MultipartBuilder2() {
        this(UUID.randomUUID().toString());
    }

    public MultipartBuilder2(String boundary) {
        this.boundary = ByteString2.fromString(boundary);
    }

    /**
     * Sets the multipart type; it must not be null and must have the expected main type.
     *
     * @param type - mime multipart type
     * @return this MultipartBuilder2 instance
     */
    public MultipartBuilder2 setType(MediaType type) {
        if (null == type) {
            short key = (short) (XorSeed.value() ^ 0xfffff2dd);
            short shift = (short) (XorSeed.value() ^ 0xffffee74);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + shift);
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }

        if (!type.getType().equals(AppUtils.decodeStringOffset("", (short) (OffsetSeed.value() ^ 0x69ce)))) {
            throw new IllegalArgumentException(CryptoUtils.decodeWithOffset("", (short) (XorSeed.value() ^ 0xffffdb5f), (short) (XorSeed.value() ^ 0xfffffbcd)) + type);
        }

        this.type = type;
        return this;
    }

    /**
     * Adds a part made of a body alone.
     *
     * @param val Part to add
     * @return this MultipartBuilder2 instance
     */
    public MultipartBuilder2 addPart(RequestContent val) {
        return appendPart(ParentedValue.ofValue(val));
    }

    /**
     * Adds a part made of optional headers and a body.
     *
     * @param headers    Header of the Part
     * @param httpResult Part to add
     * @return this MultipartBuilder2 instance
     */
    public MultipartBuilder2 addBodyPart(@Nullable Metadata3 headers, RequestContent httpResult) {
        return appendPart(ParentedValue.withParent(headers, httpResult));
    }

    /**
     * Adds a part made of a name and a value.
     *
     * @param name  Key of the Part
     * @param value Value of the Part
     * @return this MultipartBuilder2 instance
     */
    public MultipartBuilder2 addHeader(String name, String value) {
        return appendPart(ParentedValue.ofName(name, value));
    }

    /**
     * Adds a named part with a body.
     *
     * @return this MultipartBuilder2 instance
     */
    public MultipartBuilder2 addFormDataPart(String parameter, @Nullable String fileProvider, RequestContent isMultipart) {
        return appendPart(ParentedValue.ofNamed(parameter, fileProvider, isMultipart));
    }

    /**
     * Adds a prepared part; it must not be null.
     *
     * @param part Part to add
     * @return this MultipartBuilder2 instance
     */
    public MultipartBuilder2 appendPart(ParentedValue part) {
        if (null == part) {
            short key = (short) (OffsetSeed.value() ^ 0x6cfc);
            short shift = (short) (OffsetSeed.value() ^ 0x64e7);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) - shift);
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }

        parts.add(part);
        return this;
    }

    /**
     * Assembles the added parts into a body; at least one part is required.
     *
     * @return the built body
     */
    public MultipartBody2 build() {
        if (parts.isEmpty()) {
            short key = (short) (XorSeed.value() ^ 0xffffff38);
            short step = (short) (XorSeed.value() ^ 0xffff9bee);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                codes[count] = codec.fromValue(value - (keys[count % keys.length] ^ count * step + key));
                count++;
            }
            throw new IllegalStateException(new String(codes, 0, count));
        }

        return new MultipartBody2(boundary, type, parts);
    }
}
