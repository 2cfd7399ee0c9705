/*
 * Represents a set of names in one of three forms chosen by mode: every name (1), every name
 * except the listed one (2), or only the listed names (3), and combines such sets. intersect and
 * union build a fresh matcher carrying a strength the caller supplies, overlaps tests a relation
 * between two sets, and matchesName tests a single name. Every name comparison interns both sides
 * with CryptoUtils.internString and compares references rather than calling equals. Results often
 * reuse an input's names array instead of copying it, and toString caches its text on the first
 * call.
 */
package app.util;

public class NameMatcher implements Matcher {
    /**
     * A null placeholder name that intersect, union and overlaps check for as a special entry, for
     * example a mode-2 matcher whose excluded name is NULL_NAME.
     */
    public static final String NULL_NAME = null;
    public String[] names;//names the mode applies to
    public short mode;//1 matches any name, 2 matches every name except the listed one, 3 matches only the listed names
    public short strength;//restrictiveness level used when combining matchers
    /**
     * Starts null; getSchema returns it as is and getValidator reads its first element.
     */
    public IndexedSequence chain;
    /**
     * Filled by the first toString call and never cleared here, so later changes to mode or names
     * do not change the text.
     */
    public String cachedString;

    /**
     * A fresh matcher accepts every name with strength 1, and names stays null until assigned, so
     * mode-2 and mode-3 paths that read names[0] or names.length need it set first.
     */
    public NameMatcher() {
        this.mode = (short) 1;
        this.strength = 1;
        this.chain = null;
        this.cachedString = null;
    }

    /**
     * Modes must match. Mode 1 needs no names and mode 2 compares only the first names. Any other
     * mode requires equal lengths with each name of this list found in the other, so {"a","b"} and
     * {"b","a"} count as equal, and so do {"a","a"} and {"a","b"}.
     */
    private boolean sameNames(NameMatcher nameMatcher) {
        short mode = this.mode;
        short otherMode = nameMatcher.mode;
        if (mode == otherMode) {
            if (mode == 1) {
                return true;
            }
            if (mode == 2) {
                return CryptoUtils.internString(this.names[0]) == CryptoUtils.internString(nameMatcher.names[0]);
            }
            if (this.names.length == nameMatcher.names.length) {
                for (int n = 0; n < this.names.length; n++) {
                    if (!this.containsName(this.names[n], nameMatcher.names)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * True for strength 3 against 1, or strength 2 against anything but 2; e.g. 2 against 3 is
     * true while 3 against 2 is false.
     */
    public boolean isStrongerThan(NameMatcher matcher) {
        short strength = this.strength;
        return strength == 3 && matcher.strength == 1 || strength == 2 && matcher.strength != 2;
    }

    @Override
    public short getCode() {
        return 9;
    }

    /**
     * Linear scan that stops at the first hit, so an empty array gives false.
     */
    public boolean containsName(String string, String[] array) {
        boolean found = false;
        for (int n = 0; n < array.length && !found; n++) {
            String candidate = array[n];
            string = CryptoUtils.internString(string);
            if (string == CryptoUtils.internString(candidate)) {
                found = true;
            }
        }
        return found;
    }

    @Override
    public String getLabel() {
        return null;
    }

    /**
     * A null argument gives null; otherwise the result is a new matcher with the given strength.
     * Equal sets keep this matcher's mode and names array. When either side is mode 1, the other
     * side's form is taken.
     */
    public NameMatcher intersect(NameMatcher matcher, short strength) {
        NameMatcher source = this;
        if (matcher == null) {
            return null;
        }
        NameMatcher nameMatcher = new NameMatcher();
        nameMatcher.strength = strength;
        if (this.sameNames(matcher)) {
            nameMatcher.mode = this.mode;
            nameMatcher.names = this.names;
        } else {
            short mode = this.mode;
            if (mode != 1) {
                short otherMode = matcher.mode;
                if (otherMode != 1) {
                    // Mode 2 with mode 3 gives the list minus the excluded name, also dropping
                    // NULL_NAME; e.g. except {"a"} with only {"a","b"} gives only {"b"}.
                    if (mode == 2 && otherMode == 3 || mode == 3 && otherMode == 2) {
                        String[] array;
                        String[] array2;
                        // array holds the mode-2 side's names and array2 the mode-3 list,
                        // whichever matcher each came from.
                        if (mode == 2) {
                            array = this.names;
                            array2 = matcher.names;
                        } else {
                            array = matcher.names;
                            array2 = this.names;
                        }
                        int length = array2.length;
                        String[] names = new String[length];
                        int n = 0;
                        for (int n2 = 0; n2 < length; n2++) {
                            String s = array2[n2];
                            String s2 = array[0];
                            String intern = CryptoUtils.internString(s);
                            if (intern != CryptoUtils.internString(s2)) {
                                String nullName = NULL_NAME;
                                String intern2 = CryptoUtils.internString(intern);
                                if (intern2 != CryptoUtils.internString(nullName)) {
                                    names[n] = intern2;
                                    n++;
                                }
                            }
                        }
                        nameMatcher.mode = 3;
                        // Trims to the n names kept; an empty result is mode 3 with no names,
                        // which matchesName rejects for every input.
                        System.arraycopy(names, 0, nameMatcher.names = new String[n], 0, n);
                        return nameMatcher;
                    }
                    // Two lists keep the names found in both, in this list's order.
                    if (mode == 3 && otherMode == 3) {
                        nameMatcher.mode = 3;
                        nameMatcher.names = this.intersectNames(this.names, matcher.names);
                        return nameMatcher;
                    }
                    // Two different excluded names give null when neither is NULL_NAME; otherwise
                    // the side whose name is not NULL_NAME is copied.
                    if (mode == 2 && otherMode == 2) {
                        String s = this.names[0];
                        String nullName = NULL_NAME;
                        String intern = CryptoUtils.internString(s);
                        String internNull = CryptoUtils.internString(nullName);
                        if (intern != internNull) {
                            String intern2 = CryptoUtils.internString(matcher.names[0]);
                            internNull = CryptoUtils.internString(internNull);
                            if (intern2 != internNull) {
                                return null;
                            }
                        }
                        if (CryptoUtils.internString(intern) == CryptoUtils.internString(internNull)) {
                            source = matcher;
                        }
                        nameMatcher.mode = source.mode;
                        nameMatcher.names = source.names;
                    }
                    // For mode pairs not handled above, this returns the fresh matcher still in
                    // mode 1 with null names.
                    return nameMatcher;
                }
            }
            // Reached when one side is mode 1; source switches to the argument only when this side
            // is mode 1, so the non-mode-1 side is copied.
            if (mode == 1) {
                source = matcher;
            }
            nameMatcher.mode = source.mode;
            nameMatcher.names = source.names;
        }
        return nameMatcher;
    }

    /**
     * A null argument gives false and a mode-1 argument gives true. Otherwise the result is true
     * only when both exclude the same first name, or when this list lies wholly inside the
     * argument's list, or when this is a list and the argument excludes a name that is absent from
     * it while NULL_NAME is also absent. e.g. only {"a"} against only {"a","b"} is true, but only
     * {"a","c"} is false.
     */
    public boolean overlaps(NameMatcher matcher) {
        if (matcher == null) {
            return false;
        }
        short otherMode = matcher.mode;
        if (otherMode == 1) {
            return true;
        }
        short mode = this.mode;
        if (mode == 2 && otherMode == 2) {
            String s = this.names[0];
            String s2 = matcher.names[0];
            if (CryptoUtils.internString(s) == CryptoUtils.internString(s2)) {
                return true;
            }
        }
        if (mode == 3) {
            if (otherMode == 3 && this.containsAllNames(this.names, matcher.names)) {
                return true;
            }
            if (matcher.mode == 2 && !this.containsName(matcher.names[0], this.names) && !this.containsName(NULL_NAME, this.names)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public StringList getGrammar() {
        // Uses length 0 when names is null, as it is in a fresh matcher.
        return new StringList2(this.names, (this.names == null) ? 0 : this.names.length);
    }

    /**
     * A null argument gives null; otherwise the result is a fresh matcher with strength n. Equal
     * sets keep this form, and either side being mode 1 gives mode 1.
     */
    public NameMatcher union(NameMatcher matcher, short n) {
        if (matcher == null) {
            return null;
        }
        NameMatcher nameMatcher = new NameMatcher();
        nameMatcher.strength = n;
        if (this.sameNames(matcher)) {
            nameMatcher.mode = this.mode;
            nameMatcher.names = this.names;
        } else {
            short mode = this.mode;
            if (mode != 1) {
                short otherMode = matcher.mode;
                if (otherMode != 1) {
                    // Two lists give the combined list from excludeNames, e.g. {"a","b"} with
                    // {"b","c"} gives {"a","b","c"}.
                    if (mode == 3 && otherMode == 3) {
                        nameMatcher.mode = 3;
                        nameMatcher.names = this.excludeNames(this.names, matcher.names);
                        return nameMatcher;
                    }
                    // Two different excluded names give a mode-2 result whose pair holds NULL_NAME
                    // in both slots.
                    if (mode == 2 && otherMode == 2) {
                        nameMatcher.mode = 2;
                        String[] pair = new String[2];
                        nameMatcher.names = pair;
                        pair[1] = pair[0] = NULL_NAME;
                        return nameMatcher;
                    }
                    // Any remaining pair other than mode 2 with mode 3 returns the default mode-1
                    // matcher with null names.
                    if ((mode != 2 || otherMode != 3) && (mode != 3 || otherMode != 2)) {
                        return nameMatcher;
                    }
                    String[] array;
                    String[] array2;
                    if (mode == 2) {
                        array = this.names;
                        array2 = matcher.names;
                    } else {
                        array = matcher.names;
                        array2 = this.names;
                    }
                    // containsName records whether the list holds NULL_NAME, and intern is the
                    // excluded name from the mode-2 side.
                    String nullName = NULL_NAME;
                    boolean containsName = this.containsName(nullName, array2);
                    String intern = CryptoUtils.internString(array[0]);
                    String intern2 = CryptoUtils.internString(nullName);
                    // For a real excluded name, the outcome depends on whether the list holds that
                    // name (containsName2) and whether it holds NULL_NAME; both being held falls
                    // through to mode 1.
                    if (intern != intern2) {
                        boolean containsName2 = this.containsName(intern, array2);
                        if (!containsName2 || !containsName) {
                            // If the list holds the excluded name but not NULL_NAME, the result
                            // excludes NULL_NAME, e.g. except {"a"} with only {"a","b"}.
                            if (containsName2 && !containsName) {
                                nameMatcher.mode = 2;
                                String[] pair = new String[2];
                                nameMatcher.names = pair;
                                pair[0] = intern2;
                                pair[1] = intern2;
                                return nameMatcher;
                            }
                            // If the list holds NULL_NAME but not the excluded name, the result is
                            // null.
                            if (!containsName2 && containsName) {
                                return null;
                            }
                            // If the list holds neither, the mode-2 side is kept, e.g. except
                            // {"a"} with only {"b"} stays except {"a"}.
                            nameMatcher.mode = 2;
                            nameMatcher.names = array;
                            return nameMatcher;
                        }
                    } else if (!containsName) {
                        nameMatcher.mode = 2;
                        nameMatcher.names = array;
                        return nameMatcher;
                    }
                }
            }
            // Reached when either side is mode 1 or an earlier case falls through; names stays
            // null.
            nameMatcher.mode = 1;
        }
        return nameMatcher;
    }

    @Override
    public short getVersion() {
        // Exposes the mode value through the interface.
        return this.mode;
    }

    @Override
    public Annotations getParent() {
        return null;
    }

    /**
     * True when every entry of array is in array2; an empty array gives true.
     */
    public boolean containsAllNames(String[] array, String[] array2) {
        for (int n = 0; n < array.length; n++) {
            if (!this.containsName(array[n], array2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mode 2 scans every entry of names, not only the first, and accepts just the names found in
     * none of them. A hit falls through to the mode-3 test, which does not apply, so the result is
     * false. Mode 3 accepts only listed names, and modes other than 1, 2 and 3 give false.
     */
    public boolean matchesName(String string) {
        short mode = this.mode;
        if (mode == 1) {
            return true;
        }
        if (mode == 2) {
            int length = this.names.length;
            int n = 0;
            for (int n2 = 0; n2 < length && n == 0; n2++) {
                String s = this.names[n2];
                string = CryptoUtils.internString(string);
                if (string == CryptoUtils.internString(s)) {
                    n = 1;
                }
            }
            if (n == 0) {
                return true;
            }
        }
        if (this.mode == 3) {
            int length2 = this.names.length;
            for (int n2 = 0; n2 < length2; n2++) {
                String s2 = this.names[n2];
                string = CryptoUtils.internString(string);
                if (string == CryptoUtils.internString(s2)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * Returns the entries of array missing from array2, in order, followed by all of array2.
     * array3 is sized for the case where every entry is kept, and only its first n slots are
     * copied.
     */
    public String[] excludeNames(String[] array, String[] array2) {
        String[] array3 = new String[array.length];
        int n = 0;
        for (int n2 = 0; n2 < array.length; n2++) {
            if (!this.containsName(array[n2], array2)) {
                array3[n] = array[n2];
                n++;
            }
        }
        String[] array4 = new String[array2.length + n];
        System.arraycopy(array3, 0, array4, 0, n);
        System.arraycopy(array2, 0, array4, n, array2.length);
        return array4;
    }

    @Override
    public OptionSpec getValidator() {
        // Needs chain assigned and non-empty, since the constructor leaves it null.
        return (OptionSpec) this.chain.elementAt(0);
    }

    // Decoded label for the current strength level
    public String getKindLabel() {
        // Strengths 1, 2, 3 and any other value each take their own branch, with a key built from
        // a seed value and a fixed mask.
        short strength = this.strength;
        if (strength != 1) {
            if (strength != 2) {
                if (strength != 3) {
                    short key = (short) (MixSeed.value() ^ 0x3cf);
                    short offset = (short) (MixSeed.value() ^ 0x104d);
                    int[] value = new int["".length()];
                    CharCursor charCursor = new CharCursor("");
                    int n = 0;
                    // Each loop walks the source text one character at a time, shifts the
                    // category's encoded value by the key and the index n, and decodes it back;
                    // value has one slot per source character.
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(nextChar);
                        value[n] = category.decodeValue(category.encodeValue(nextChar) - (key + n) + offset);
                        n++;
                    }
                    return new String(value, 0, n);
                }
                // Strength 3 subtracts twice its key plus the index, while the strength-2 branch
                // below adds twice its own key plus the index.
                short key = (short) (MixSeed.value() ^ 0x3027);
                int[] value = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int n = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(nextChar);
                    value[n] = category.decodeValue(category.encodeValue(nextChar) - (key + key + n));
                    n++;
                }
                return new String(value, 0, n);
            }
            short key = (short) (OffsetSeed.value() ^ 0xffff9609);
            int[] value = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int n = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                value[n] = category.decodeValue(key + key + n + category.encodeValue(nextChar));
                n++;
            }
            return new String(value, 0, n);
        }
        // Strength 1 also cycles through ShortKeyTable.keys with n modulo its length; because +
        // binds tighter than ^, each table entry is XORed with key + n.
        short key = (short) (TableSeed.value() ^ 0xffffa032);
        int[] value = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int n = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            int encodeValue = category.encodeValue(nextChar);
            short[] keys = ShortKeyTable.keys;
            value[n] = category.decodeValue(encodeValue - (keys[n % keys.length] ^ key + n));
            n++;
        }
        return new String(value, 0, n);
    }

    @Override
    public short getLimit() {
        // Exposes strength through the interface.
        return this.strength;
    }

    /**
     * Keeps the entries of array that also appear in array2, in array's order; e.g. {"a","b","c"}
     * with {"c","a"} gives {"a","c"}. The scratch array is sized to the shorter length and trimmed
     * to the n hits.
     */
    public String[] intersectNames(String[] array, String[] array2) {
        String[] array3 = new String[Math.min(array.length, array2.length)];
        int n = 0;
        for (int n2 = 0; n2 < array.length; n2++) {
            if (this.containsName(array[n2], array2)) {
                array3[n] = array[n2];
                n++;
            }
        }
        String[] array4 = new String[n];
        System.arraycopy(array3, 0, array4, 0, n);
        return array4;
    }

    @Override
    public IndexedSequence getSchema() {
        // Returns the shared chain, which is null until assigned.
        return this.chain;
    }

    // Builds the string form once and caches it
    @Override
    public String toString() {
        // The text is built only on the first call, so later edits to the public mode or names
        // fields are not reflected.
        if (this.cachedString == null) {
            StringBuffer sb = new StringBuffer();
            sb.append(SimpleDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffffaeda)));
            short mode = this.mode;
            int n = 1;
            // Mode 1 appends a single fixed piece; modes 2 and 3 first derive a delimiter.
            if (mode != 1) {
                short key = (short) (RotationSeed.value() ^ 0xffffb0cc);
                int[] value = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int n2 = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(nextChar);
                    value[n2] = category.decodeValue(key + key + key + n2 + category.encodeValue(nextChar));
                    n2++;
                }
                String delimiter = new String(value, 0, n2);
                // Mode 3 with at least one name puts the first name between delimiters, then each
                // later name is preceded by a separator and followed by a delimiter. Null names
                // are left out but their delimiters stay. Mode 3 with no names, and modes other
                // than 1, 2 and 3, add nothing here.
                if (mode != 2) {
                    if (mode == 3 && this.names.length != 0) {
                        sb.append(delimiter);
                        String first = this.names[0];
                        if (first != null) {
                            sb.append(first);
                        }
                        sb.append(delimiter);
                        for (; n < this.names.length; n++) {
                            // The separator is derived again on every pass of the loop.
                            short separatorKey = (short) (RotationSeed.value() ^ 0xffffdba8);
                            short separatorOffset = (short) (RotationSeed.value() ^ 0xffffcd4d);
                            int[] value2 = new int["".length()];
                            CharCursor charCursor2 = new CharCursor("");
                            int n3 = 0;
                            while (charCursor2.hasNext()) {
                                int nextChar = charCursor2.nextChar();
                                Utf8Category category = Utf8Category.kindOf(nextChar);
                                value2[n3] = category.decodeValue(separatorKey + n3 + category.encodeValue(nextChar) + separatorOffset);
                                n3++;
                            }
                            sb.append(new String(value2, 0, n3));
                            String name = this.names[n];
                            if (name != null) {
                                sb.append(name);
                            }
                            sb.append(delimiter);
                        }
                    }
                } else {
                    // Mode 2 appends two prefix pieces, then names[0] if it is non-null, then the
                    // delimiter; entries after the first are not shown.
                    short prefixKey = (short) (XorShiftState.seedValue() ^ 0xfffffbf0);
                    int[] value2 = new int["".length()];
                    CharCursor charCursor2 = new CharCursor("");
                    int n3 = 0;
                    while (charCursor2.hasNext()) {
                        int nextChar = charCursor2.nextChar();
                        Utf8Category category = Utf8Category.kindOf(nextChar);
                        value2[n3] = category.decodeValue(prefixKey + n3 + category.encodeValue(nextChar));
                        n3++;
                    }
                    sb.append(new String(value2, 0, n3));
                    sb.append(CryptoUtils.decodeWithKeyTable("", (short) (RotationSeed.value() ^ 0xffffea18), (short) (RotationSeed.value() ^ 0xffff9ab6)));
                    String first = this.names[0];
                    if (first != null) {
                        sb.append(first);
                    }
                    sb.append(delimiter);
                }
            } else {
                sb.append(TextDecoder.decodeString("", (short) (OffsetSeed.value() ^ 0xffffd497)));
            }
            // A closing piece is appended in every mode before the text is cached.
            this.cachedString = sb.append(TextDecoder.decodeText("", (short) (RotationSeed.value() ^ 0xffffac88))).toString();
        }
        return this.cachedString;
    }
}
