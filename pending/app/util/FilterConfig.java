/*
 * Holds settings for a TlsConfig: an enabled flag, two string arrays and a boolean, either chosen
 * from scratch or copied out of an existing TlsConfig. Every mutator returns this for chaining and
 * checks enabled before writing; on a disabled instance each one throws IllegalStateException
 * instead. The two array setters clone their input and reject an empty array with
 * IllegalArgumentException. build then hands the instance to the TlsConfig constructor.
 */
package app.util;

public final class FilterConfig {
    /**
     * Gate checked by every mutator below; when false, each mutator throws rather than writing a
     * field.
     */
    public boolean enabled;
    public String[] names;
    public String[] extraNames;
    public boolean flagValue;

    /**
     * The static accessors read the public fields of the given instance and return the stored
     * array reference itself, so a caller changing that array changes this instance; a null config
     * fails with NullPointerException.
     */
    public static String[] getExtraNames(FilterConfig config) {
        return config.extraNames;
    }

    public static String[] getNames(FilterConfig config) {
        return config.names;
    }

    public static boolean isEnabled(FilterConfig config) {
        return config.enabled;
    }

    public static boolean getFlagValue(FilterConfig config) {
        return config.flagValue;
    }

    /**
     * Leaves both arrays null and flagValue false, so only the enabled state is chosen here.
     */
    public FilterConfig(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Copies all four settings through TlsConfig's static accessors; the arrays are stored as
     * returned, with no clone at this point.
     */
    public FilterConfig(TlsConfig config) {
        this.enabled = TlsConfig.isEnabled(config);
        this.names = TlsConfig.getNames(config);
        this.extraNames = TlsConfig.getExtraNames(config);
        this.flagValue = TlsConfig.getFlagValue(config);
    }

    /**
     * The enabled branch comes first here: it nulls extraNames and returns, and only a disabled
     * instance reaches the throw below.
     */
    public FilterConfig clearExtraNames() {
        if (this.enabled) {
            this.extraNames = null;
            return this;
        }
        // The message is built one code point at a time: the character's Utf8Category maps it to a
        // value, the key from ShiftSource.value() plus the position i is added, and the category
        // maps the sum back.
        short key = (short) (ShiftSource.value() ^ 0xffffd18a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[i] = category.decodeValue(key + i + category.encodeValue(ch));
            i++;
        }
        throw new IllegalStateException(new String(codes, 0, i));
    }

    public FilterConfig setFlagValue(boolean flagValue) {
        if (!this.enabled) {
            throw new IllegalStateException(TextDecoder.unmask("", (short) (KeySource.value() ^ 0x1d94)));
        }
        this.flagValue = flagValue;
        return this;
    }

    public FilterConfig clearNames() {
        if (!this.enabled) {
            throw new IllegalStateException(StringUnmasker.decode("", (short) (PadSource.value() ^ 0xffffa6a7), (short) (PadSource.value() ^ 0xffffc721)));
        }
        this.names = null;
        return this;
    }

    /**
     * When enabled, a non-empty array is cloned so later writes to the caller's array do not reach
     * this instance; an empty array, including a call with no arguments, throws
     * IllegalArgumentException, and a null array fails on the length check.
     */
    public FilterConfig setNames(String... strArr) {
        if (this.enabled) {
            if (strArr.length != 0) {
                this.names = (String[]) strArr.clone();
                return this;
            }
            // Same per-character construction as in clearExtraNames, but the key is combined with
            // the position by XOR before adding.
            short key = (short) (SeedSource.value() ^ 0xffffe6c7);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[i] = category.decodeValue((key ^ i) + category.encodeValue(ch));
                i++;
            }
            throw new IllegalArgumentException(new String(codes, 0, i));
        }
        short key = (short) (TweakSource.value() ^ 0xffff835c);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[i] = category.decodeValue(category.encodeValue(ch) - (key + key + key + i));
            i++;
        }
        throw new IllegalStateException(new String(codes, 0, i));
    }

    /**
     * The enabled check runs before the length check, so a disabled instance throws
     * IllegalStateException even for an empty array.
     */
    public FilterConfig setExtraNames(String... strArr) {
        if (!this.enabled) {
            throw new IllegalStateException(ShiftDecoder.decode("", (short) (OffsetSource.value() ^ 0xffffd066), (short) (OffsetSource.value() ^ 0xffffbeaf)));
        }
        if (strArr.length != 0) {
            this.extraNames = (String[]) strArr.clone();
            return this;
        }
        short key = (short) (SeedSource.value() ^ 0xffff96a3);
        short offset = (short) (SeedSource.value() ^ 0xffffbf96);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[i] = category.decodeValue(key + i + category.encodeValue(ch) - offset);
            i++;
        }
        throw new IllegalArgumentException(new String(codes, 0, i));
    }

    /**
     * No checks happen here, so arrays that were never set reach TlsConfig as null.
     */
    public TlsConfig build() {
        return new TlsConfig(this, null);
    }

    /**
     * Copies each entry's name field in order, for example three entries give a three-element
     * array, then goes through setNames, so zero entries still end in IllegalArgumentException; a
     * null entry fails on its name field.
     */
    public FilterConfig setNamesFromItems(CipherSuiteEntry... entries) {
        if (this.enabled) {
            String[] strArr = new String[entries.length];
            for (int i = 0; i < entries.length; i++) {
                strArr[i] = entries[i].name;
            }
            return setNames(strArr);
        }
        throw new IllegalStateException(PairDecoder.decode("", (short) (SaltSource.value() ^ 0x3dd), (short) (SaltSource.value() ^ 0x645c)));
    }

    /**
     * Same mapping for TlsVersionEntry items, routed through setExtraNames and its empty-array
     * rule.
     */
    public FilterConfig setExtraNamesFromItems(TlsVersionEntry... entries) {
        if (this.enabled) {
            String[] strArr = new String[entries.length];
            for (int i = 0; i < entries.length; i++) {
                strArr[i] = entries[i].name;
            }
            return setExtraNames(strArr);
        }
        throw new IllegalStateException(StringUnmasker.unmask("", (short) (TweakSource.value() ^ 0xffffe9ca), (short) (TweakSource.value() ^ 0xffffc579)));
    }
}
