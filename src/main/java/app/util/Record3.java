/*
 * Immutable holder for a BooleanSource value, an int level and an enabled flag. builder() gives a
 * fresh builder, toBuilder() gives one seeded from this instance, and toString lists the three
 * fields through a FieldDescriber using labels computed at call time.
 */
package app.util;

public final class Record3 {
    public final BooleanSource value;
    public final int level;
    public final boolean enabled;

    public Record3(BooleanSource value, int level, boolean enabled) {
        // Only value goes through Preconditions6.checkNotNull, with a computed message; level and
        // enabled are stored as given, negatives included.
        this.value = Preconditions6.checkNotNull(value, CryptoUtils.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffaa5d), (short) (MersenneTwister.getSeedInt() ^ 0xffffe359)));
        this.level = level;
        this.enabled = enabled;
    }

    public BooleanSource getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Copies all three fields, so a caller can change one while keeping the rest.
     */
    public RecordBuilder toBuilder() {
        return new RecordBuilder()
                .setValue(this.value)
                .setLevel(this.level)
                .setEnabled(this.enabled);
    }

    public static RecordBuilder builder() {
        return new RecordBuilder();
    }

    @Override
    public String toString() {
        FieldDescriber describer = ContextHolder2.of(this);
        BooleanSource value = this.value;
        // The chained add calls fix the output order as value, level, enabled.
        FieldDescriber withValue = describer.add(StringDecoderC.decodeWithShift("", (short) (AppSeedSource.getSeed() ^ 0xffff8ce0), (short) (AppSeedSource.getSeed() ^ 0xffffb668)), value);
        int level = this.level;
        short offset = (short) (NameSeedSource.getSeed() ^ 0xffffb621);
        // Decode the obfuscated label of the level field
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            // Each code point shifts down by twice the offset plus its position, so equal input
            // characters at different positions map to different results.
            chars[i] = category.decodeValue(category.encodeValue(c) - (offset + offset + i));
            i++;
        }
        FieldDescriber withLevel = withValue.add(new String(chars, 0, i), level);
        boolean enabled = this.enabled;
        short offsetB = (short) (LabelSeedSource.getSeed() ^ 0x4d34);
        // Decode the obfuscated label of the enabled field
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int j = 0;
        while (cursor2.hasNext()) {
            int c = cursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            // Unlike the level label, this loop adds twice its offset plus the position.
            chars2[j] = category.decodeValue(offsetB + offsetB + j + category.encodeValue(c));
            j++;
        }
        return withLevel.add(new String(chars2, 0, j), enabled).toString();
    }
}
