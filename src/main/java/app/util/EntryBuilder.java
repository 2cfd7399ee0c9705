/*
 * Gathers the fields of a DataValue through chainable setters, and build turns them into a
 * Snapshot. Start time, end time and duration are required. Each one that is still null adds a
 * piece of text to a message, and a non-empty message makes build throw IllegalStateException.
 * Code, label, data and meta may stay null.
 */
package app.util;

public final class EntryBuilder extends EntryBuilderBase {
    /**
     * The boxed types let null mean "never set", which build checks for the three timing fields.
     */
    public Long startTime;
    public Integer code;
    public Long duration;
    public Long endTime;
    public String label;
    public PipelineFactory meta;
    public byte[] data;

    @Override
    public EntryBuilderBase setStartTime(long value) {
        startTime = value;
        return this;
    }

    @Override
    public EntryBuilderBase setCode(Integer value) {
        code = value;
        return this;
    }

    @Override
    public EntryBuilderBase setEndTime(long value) {
        endTime = value;
        return this;
    }

    @Override
    public EntryBuilderBase setData(byte[] value) {
        data = value;
        return this;
    }

    @Override
    public EntryBuilderBase setLabel(String value) {
        label = value;
        return this;
    }

    @Override
    public EntryBuilderBase setDuration(long value) {
        duration = value;
        return this;
    }

    @Override
    public EntryBuilderBase setMeta(PipelineFactory value) {
        meta = value;
        return this;
    }

    @Override
    public DataValue build() {
        // Collects one piece of text for each missing required field, and build throws once this
        // is non-empty.
        String missing = "";
        if (startTime == null) {
            // decode the name of the missing field
            short key1 = (short) (SeedProvider.seedValue() ^ 0xffffa09a);
            short key2 = (short) (SeedProvider.seedValue() ^ 0xfffff3b1);
            // The array is sized by char count, which is never smaller than the code point count,
            // so index cannot run past its end.
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.fromValue((index * key2 ^ key1) + codec.toValue(codePoint));
                index++;
            }
            // Only the first index slots were filled, so only those become the string.
            missing = missing + new String(codes, 0, index);
        }
        if (endTime == null) {
            // This field's text comes from a shared helper that takes two seed-derived keys, not
            // from an inline loop.
            missing = missing + 
    CryptoUtils.decodeString(
        "",
        (short) (SeedGenerator.getSeed() ^ 0xffffdef6),
        (short) (SeedGenerator.getSeed() ^ 0xffff8076)
    );
}

        if (duration == null) {
            // decode the name of the missing field
            short key1 = (short) (MersenneTwister.getSeedInt() ^ 0xffff995f);
            short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffa3f0);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Here the amount is subtracted instead of added: at index 2 it is key1 + 2 +
                // key2.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key1 + index) - key2);
                index++;
            }
            missing = missing + new String(codes, 0, index);
        }
        // Any missing field ends build with an exception whose message is this prefix followed by
        // the collected field texts.
        if (!missing.isEmpty()) {
            // decode the message prefix
            short key1 = (short) (KeyProviderE.getKey() ^ 0x2c3b);
            short key2 = (short) (KeyProviderE.getKey() ^ 0x734c);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] masks = MaskTable.masks;
                // Because of Java precedence, the shift is the mask entry XOR (index * key2 +
                // key1). The mask index wraps through index % masks.length, so a message longer
                // than the table reuses its entries.
                codes[index] = codec.fromValue(value - (masks[index % masks.length] ^ index * key2 + key1));
                index++;
            }
            throw new IllegalStateException(new String(codes, 0, index) + missing);
        }
        // The argument order here is not the field order: endTime comes before data, duration
        // comes after label, and the last argument is always null.
        return new Snapshot(startTime,
            code,
            endTime,
            data,
            label,
            duration,
            meta,
            null);
    }
}
