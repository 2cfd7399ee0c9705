/*
 * Metadata key whose values are sent as binary bytes through a StreamConverter. The constructor
 * checks the name before it stores the converter: the name must end with a decoded suffix and be
 * longer than 4 characters.
 */
package app.util;

import java.io.ByteArrayInputStream;

/**
 * Metadata key whose values are converted to and from bytes with a {@link StreamConverter}.
 */
public class StreamSerializer<T> extends MetadataKey<T> {
    public final StreamConverter<T> converter;

    public StreamSerializer(String name, StreamConverter<T> converter) {
        // The converter is passed to the parent as well; the false and null arguments are fixed
        // for every such key.
        super(name, false, converter, null);
        String suffix = ApkPathResolver.decodeTextWithKey(
                "",
                (short) (0xffff8860 ^ XorShiftState.seedValue()),
                (short) (0xffffcf6c ^ XorShiftState.seedValue()));
        // On failure the decoded message template receives the name and the expected suffix as its
        // arguments.
        Preconditions6.checkArgument(
                name.endsWith(suffix),
                LegacyUtils.decodeStringKeyed(
                        "",
                        (short) (0xffffa4c4 ^ SeedGenerator.getSeed()),
                        (short) (0xffffdd99 ^ SeedGenerator.getSeed())
                ),
                name,
                suffix);
        // This length check runs only after the suffix check has passed.
        Preconditions6.checkState(
                name.length() > 4,
                StringDecoderA2.decodeStringOffset(
                        "",
                        (short) (MersenneTwister.getSeedInt() ^ 0xfffff152)
                ));
        short key1 = (short) (0x23de ^ RandomBits.getSeed());
        short key2 = (short) (0x3aea ^ RandomBits.getSeed());
        int[] decodedChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int currentChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(currentChar);
            // The converter's failure message is decoded by subtracting index times key2, XORed
            // with key1, from each encoded code point.
            decodedChars[index] = category.decodeValue(category.encodeValue(currentChar) - (index * key2 ^ key1));
            index++;
        }
        this.converter = Preconditions6.requireSerializer(converter, new String(decodedChars, 0, index));
    }

    @Override
    public byte[] toBytes(T value) {
        // The converter's whole output stream is read into one byte array.
        return TypedBundle.readAll(converter.toStream(value));
    }

    @Override
    public T parseBytes(byte[] bytes) {
        // Parsing wraps the array in a stream, so the converter reads it the same way it would
        // read any input.
        return converter.parseStream(new ByteArrayInputStream(bytes));
    }

    @Override
    public boolean isBinary() {
        return true;
    }
}
