/*
 * Parses a media type string into a lowercased type and subtype plus an optional charset name, and
 * keeps the input string as its identity. parse matches the type and subtype at the start of the
 * input. It then applies the parameter pattern repeatedly from the end of each match until the
 * input is used up, and throws IllegalArgumentException on any text it cannot match. charset and
 * charsetOrDefault turn the stored name into a Charset on demand.
 */
package app.util;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public class MediaType {
    public static final String TABLE_DECODED_TEXT = JarVerifier.decodeWithTable("", (short) (RandomBits.getSeed() ^ 0x5956));
    public static final String KEYED_DECODED_TEXT = AppUtils.decodeStringWithKey("", (short) (SeedProvider.seedValue() ^ 0xffffd5ec));
    /**
     * Matched with lookingAt at the start of the input; groups 1 and 2 become type and subtype.
     */
    public static final Pattern TYPE_SUBTYPE_PATTERN = Pattern.compile(LegacyUtils.decodeStringOffset("", (short) (AppSeedSource.getSeed() ^ 0xffffffbf)));
    /**
     * Applied from each parameter boundary; group 1 is the parameter name, and group 2 or group 3
     * is its value.
     */
    public static final Pattern PARAMETER_PATTERN = Pattern.compile(StringDecoderC.decodePair("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8761), (short) (MersenneTwister.getSeedInt() ^ 0xffffe6be)));
    @Nullable
    public final String charsetName;
    /**
     * The full input, kept unchanged and used by toString, equals and hashCode.
     */
    public final String mediaType;
    public final String subtype;
    public final String type;

    public MediaType(String mediaType, String type, String subtype, @Nullable String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charsetName = charset;
    }

    public static MediaType parse(String input) {
        Matcher typeSubtype = TYPE_SUBTYPE_PATTERN.matcher(input);
        if (typeSubtype.lookingAt()) {
            String type = typeSubtype.group(1).toLowerCase(Locale.US);
            String subtype = typeSubtype.group(2).toLowerCase(Locale.US);
            Matcher parameter = PARAMETER_PATTERN.matcher(input);
            // Scanning starts at the end of the type/subtype match; with nothing after it, the
            // loop does not run and charsetName stays null.
            int s = typeSubtype.end();

            String charsetName0 = null;

            while (s < input.length()) {
                // Restricting the region and using lookingAt forces each parameter to start
                // exactly at s, so stray text between parameters is rejected rather than skipped.
                parameter.region(s, input.length());
                boolean lookingAt = parameter.lookingAt();
                String separator = AppUtils.decodeString("", (short) (KeyProviderC.getKey() ^ 0xffffddca));
                if (!lookingAt) {
                    short seed = (short) (SeededRandom.nextInt() ^ 0xfffff6b7);
                    short step = (short) (SeededRandom.nextInt() ^ 0xffffc58f);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        codePoints[count] = mapper.fromIndex((count * step ^ seed) + mapper.toIndex(codePoint));
                        count++;
                    }
                    // The message carries the unmatched remainder and the whole input.
                    throw new IllegalArgumentException(new String(codePoints, 0, count) + input.substring(s) + separator + input + '\"');
                }
                String nextValue = parameter.group(1);
                // A match without a name in group 1 is skipped, and scanning continues after it.
                if (nextValue != null) {
                    short nameSeed = (short) (MersenneTwister.getSeedInt() ^ 0xffff9594);
                    short nameStep = (short) (MersenneTwister.getSeedInt() ^ 0xffff94e8);
                    int[] nameCodePoints = new int["".length()];
                    CodePointReader nameReader = new CodePointReader("");
                    int nameCount = 0;
                    while (nameReader.hasNext()) {
                        int codePoint = nameReader.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        int index = mapper.toIndex(codePoint);
                        short[] keys = KeyTable.values;
                        nameCodePoints[nameCount] = mapper.fromIndex((keys[nameCount % keys.length] ^ nameSeed + nameSeed + nameCount * nameStep) + index);
                        nameCount++;
                    }
                    // Only a parameter whose name equals, ignoring case, the string built above
                    // sets the charset; other parameters are consumed and ignored.
                    if (nextValue.equalsIgnoreCase(new String(nameCodePoints, 0, nameCount))) {
                        String normalizedCharset = parameter.group(2);
                        if (normalizedCharset != null) {
                            short quoteSeed = (short) (KeyProviderC.getKey() ^ 0xffffd392);
                            int[] quoteCodePoints = new int["".length()];
                            CodePointReader quoteReader = new CodePointReader("");
                            int quoteCount = 0;
                            while (quoteReader.hasNext()) {
                                int codePoint = quoteReader.next();
                                CharCodec mapper = CharCodec.of(codePoint);
                                quoteCodePoints[quoteCount] = mapper.fromIndex((quoteSeed ^ quoteCount) + mapper.toIndex(codePoint));
                                quoteCount++;
                            }
                            String s2 = new String(quoteCodePoints, 0, quoteCount);
                            // When the group 2 value both starts and ends with the string built
                            // above and is longer than two characters, its first and last
                            // characters are dropped; a shorter value is kept whole.
                            if (normalizedCharset.startsWith(s2) && normalizedCharset.endsWith(s2) && normalizedCharset.length() > 2) {
                                normalizedCharset = normalizedCharset.substring(1, normalizedCharset.length() - 1);
                            }
                        } else {
                            normalizedCharset = parameter.group(3);
                        }
                        // A repeated charset parameter is accepted when its value equals the
                        // earlier one ignoring case and rejected when it differs; an accepted
                        // repeat replaces the stored spelling.
                        if (charsetName0 != null && !normalizedCharset.equalsIgnoreCase(charsetName0)) {
                            short prefixSeed = (short) (KeyProviderC.getKey() ^ 0xffffd89f);
                            int[] prefixCodePoints = new int["".length()];
                            CodePointReader prefixReader = new CodePointReader("");
                            int prefixCount = 0;
                            while (prefixReader.hasNext()) {
                                int codePoint = prefixReader.next();
                                CharCodec mapper = CharCodec.of(codePoint);
                                prefixCodePoints[prefixCount] = mapper.fromIndex(mapper.toIndex(codePoint) - (prefixSeed + prefixSeed + prefixSeed + prefixCount));
                                prefixCount++;
                            }
                            short middleSeed = (short) (SeedProvider.seedValue() ^ 0xffffa41d);
                            int[] middleCodePoints = new int["".length()];
                            CodePointReader middleReader = new CodePointReader("");
                            int middleCount = 0;
                            while (middleReader.hasNext()) {
                                int codePoint = middleReader.next();
                                CharCodec mapper = CharCodec.of(codePoint);
                                middleCodePoints[middleCount] = mapper.fromIndex(mapper.toIndex(codePoint) - (middleSeed + middleCount));
                                middleCount++;
                            }
                            throw new IllegalArgumentException(new String(prefixCodePoints, 0, prefixCount) + charsetName0 + new String(middleCodePoints, 0, middleCount) + normalizedCharset + separator + input + '\"');
                        }
                        charsetName0 = normalizedCharset;
                    }
                }
                s = parameter.end();
            }
            return new MediaType(input, type, subtype, charsetName0);
        }
        // Reached when the input does not begin with a type/subtype match.
        throw new IllegalArgumentException(CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffdc79), (short) (MersenneTwister.getSeedInt() ^ 0xffffcb3e)) + input + "");
    }

    /**
     * Returns null instead of throwing for any input that parse rejects.
     */
    @Nullable
    public static MediaType parseOrNull(String input) {
        try {
            return MediaType.parse(input);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getType() {
        return this.type;
    }

    public String getSubtype() {
        return this.subtype;
    }

    /**
     * Null when no charset was given or when the name cannot be used.
     */
    @Nullable
    public Charset charset() {
        return this.charsetOrDefault(null);
    }

    /**
     * Charset.forName reports illegal and unsupported names with IllegalArgumentException
     * subclasses, so both fall back to defaultValue, as does a missing name.
     */
    @Nullable
    public Charset charsetOrDefault(@Nullable Charset defaultValue) {
        try {
            return this.charsetName != null ? Charset.forName(this.charsetName) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return this.mediaType;
    }

    /**
     * Equality compares the original strings exactly, so inputs that differ only in letter case or
     * spacing are unequal even when type and subtype match.
     */
    @Override
    public boolean equals(@Nullable Object that) {
        return that instanceof MediaType && ((MediaType) that).mediaType.equals(this.mediaType);
    }

    @Override
    public int hashCode() {
        return this.mediaType.hashCode();
    }
}
