/*
 * Name and value pair whose constructor requires a non-null name. For a non-null value, it also
 * requires the value's runtime class name to end with a suffix built during construction. A
 * mismatch fails checkArgument, and a null value skips the class check.
 */
package app.util;

import javax.annotation.Nullable;

public final class TaggedValue2 {
    public final String checkedName;
    @Nullable
    public final Object value;

    public TaggedValue2(String name, @Nullable Object value) {
        this.checkedName = Preconditions6.checkNotNull(name);
        boolean suffixMatches;
        if (value != null) {
            // getName returns the binary name, such as Outer$Inner for a nested class, not the
            // canonical name.
            String canonicalName = value.getClass().getName();
            short xorKey = (short) (SeedProvider.seedValue() ^ 0xffffb053);
            short indexKey = (short) (SeedProvider.seedValue() ^ 0xffffc71a);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");

            int charIndex = 0;
            while (cursor.hasNext()) {
                int charCode = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(charCode);
                codePoints[charIndex] = category.decodeValue(xorKey + charIndex + category.encodeValue(charCode) + indexKey);
                charIndex++;
            }

            String classSuffix = new String(codePoints, 0, charIndex);
            // Any class whose full name ends with the built suffix passes, whatever its package.
            if (!canonicalName.endsWith(classSuffix)) {
                suffixMatches = false;
            } else {
                suffixMatches = true;
            }
        } else {
            // Null values pass without a class check.
            suffixMatches = true;
        }

        Preconditions6.checkArgument(suffixMatches, RegVariance.decodeStringWithXor("", (short) (RandomBits.getSeed() ^ 0x6759)));
        this.value = value;
    }
}
