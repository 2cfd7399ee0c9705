/*
 * Creates Token2 nodes of three kinds and counts each creation, reporting through eventSink and
 * restarting the count once the configured limit is exceeded. The limit and the sink come either
 * from loadProperties, which reads both from a PropertyHolder, or from applyProperty, which
 * matches a single key by prefix, length and suffix. Counting stays off until config is non-null,
 * so one of those two must run first. reset zeroes the counter between uses. LABEL and
 * DEFAULT_VALUE are computed once in the static initializer.
 */
package app.util;

public class EventFactory {

    public static final boolean VERBOSE = false;
    public static final int DEFAULT_LEVEL = 1;
    public static final String LABEL;
    public static final String DEFAULT_VALUE;

    /**
     * Receives the report from reportIfOverThreshold; it must be set before the limit is passed,
     * because report is called on it without a null check.
     */
    public ErrorReporter2 eventSink;
    /**
     * Count after which a report fires; it equals the configured limit, since DEFAULT_LEVEL is 1.
     */
    public int threshold;
    /**
     * Creations since the last report or reset; it only advances while config is non-null.
     */
    public int count = 0;
    /**
     * While null, counting and reporting are both off.
     */
    public LimitSetting config = null;

    static {
        // The key mixes the runtime HashSeed value with constants and is cut to 16 bits by the
        // short cast; the loop adds key plus the character index to each decoded code point, so
        // equal source characters give different output at different positions.
        short key = (short) (HashSeed.get() ^ (0xa698250 ^ 0x35776c1e ^ 0x3f1ef3f4));
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[i] = codec.encode(key + i + codec.decode(codePoint));
            i++;
        }
        LABEL = new String(codes, 0, i);
        // Built with two 16-bit keys, both derived from MixSeed.
        DEFAULT_VALUE = StringDecoder.decode("",
                (short) (MixSeed.get() ^ (0x50fd1db9 ^ 0x43e91f2d ^ 0xecebd20f)),
                (short) (MixSeed.get() ^ (0x264b3886 ^ 0xd9b4c26d)));
    }

    /**
     * Like the other create methods, this counts the creation before building the node, so nodes
     * of every kind count against one shared threshold.
     */
    public Token2 createPair(int opcode, Token2 left, Token2 right) {
        reportIfOverThreshold();
        return new BinaryCondition(opcode, left, right);
    }

    public void reset() {
        count = 0;
    }

    // Reports once the number of created nodes exceeds the configured limit, then restarts counting.
    public void reportIfOverThreshold() {
        // With threshold 2, count values 0, 1 and 2 pass, so the fourth call after a reset
        // reports; because && short-circuits, count is untouched while config is null.
        if (config != null && count++ > threshold) {
            // The report carries threshold as its single argument.
            eventSink.report(SingleKeyDecoder.decode("", (short) (HashSeed.get() ^ 0x382b)),
                    SingleKeyDecoder.decodeShifted("", (short) (MixSeed.get() ^ 0xffffebe7)),
                    new Object[]{threshold}, (short) 2);
            count = 0;
        }
    }

    public void loadProperties(PropertyHolder properties) {
        short key = (short) (ShiftSeed.get() ^ 0xffffec40);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Unlike the static initializer, this subtracts key plus index from each decoded code
            // point to form the sink's property name.
            codes[i] = codec.encode(codec.decode(codePoint) - (key + i));
            i++;
        }
        // This lookup sits outside the try, so only a failure in the limit lookup below is
        // absorbed.
        eventSink = (ErrorReporter2) properties.getProperty(new String(codes, 0, i));
        String name = DualKeyDecoder.decode("",
                (short) (RotateSeed.get() ^ 0xb4b), (short) (RotateSeed.get() ^ 0x810));
        try {
            config = (LimitSetting) properties.getProperty(name);
            if (config != null) {
                // Unchanged when the property is absent, so a previous threshold stays in place.
                threshold = config.getLimit() * DEFAULT_LEVEL;
            }
        } catch (PropertyException e) {
            // Turns counting off; threshold keeps its old value.
            config = null;
        }
    }

    public Token2 createWithValues(int i, Object o, int i0, int i1) {
        reportIfOverThreshold();
        return new IndexedValue(i, o, i0, i1);
    }

    public Token2 createWithOperand(int opcode, Token2 operand) {
        reportIfOverThreshold();
        return new WrappedOpcodeFilter(opcode, operand);
    }

    public void applyProperty(String key, Object value) throws PropertyException {
        short base = (short) (OffsetSeed.get() ^ 0xfffff6cb);
        short shift = (short) (OffsetSeed.get() ^ 0xffffe57f);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[i] = codec.encode(base + i + codec.decode(codePoint) - shift);
            i++;
        }
        if (key.startsWith(new String(codes, 0, i))) {
            // Key length minus 33 picks the branch: case 16 handles 49-character keys and case 23
            // handles 56-character keys; any other length, or a key without the prefix, is ignored
            // with no error.
            switch (key.length() - 33) {
                case 16: {
                    short suffixBase = (short) (ScrambleSeed.get() ^ 0xffffab3b);
                    short suffixShift = (short) (ScrambleSeed.get() ^ 0xffffe045);
                    int[] suffixCodes = new int["".length()];
                    CodePointReader suffixReader = new CodePointReader("");
                    int j = 0;
                    while (suffixReader.hasNext()) {
                        int codePoint = suffixReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        suffixCodes[j] = codec.encode(codec.decode(codePoint) - (suffixBase + j) - suffixShift);
                        j++;
                    }
                    if (key.endsWith(new String(suffixCodes, 0, j))) {
                        config = (LimitSetting) value;
                        // A null value sets config to null and threshold to 0, which turns
                        // reporting off.
                        threshold = config != null ? config.getLimit() * DEFAULT_LEVEL : 0;
                        return;
                    }
                    break;
                }
                case 23: {
                    short suffixBase = (short) (OffsetSeed.get() ^ 0xffff99b8);
                    short suffixShift = (short) (OffsetSeed.get() ^ 0xffffc818);
                    int[] suffixCodes = new int["".length()];
                    CodePointReader suffixReader = new CodePointReader("");
                    int j = 0;
                    while (suffixReader.hasNext()) {
                        int codePoint = suffixReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        // Java precedence makes this keys[j % keys.length] ^ (j * suffixShift +
                        // suffixBase), and the index cycles through the shared KeyTable.
                        suffixCodes[j] = codec.encode(decoded - (keys[j % keys.length] ^ j * suffixShift + suffixBase));
                        j++;
                    }
                    if (key.endsWith(new String(suffixCodes, 0, j))) {
                        // Only the sink is replaced; config and threshold stay as they are.
                        eventSink = (ErrorReporter2) value;
                        return;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
