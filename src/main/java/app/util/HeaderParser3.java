/*
 * Parses the text of a scan result into an AuthRecord when it begins with an expected prefix,
 * reading parameters separated by ';' from the text that follows. Each key name and literal is
 * assembled at run time by passing code points through GlyphMapper with seed-derived offsets, and
 * the result is handed to BaseParser.findParameter. A record is built only when the primary
 * parameter is present and non-empty; otherwise the method returns null. One parameter falls back
 * to a computed default, and the flag parameter can supply the fallback value when it equals
 * neither of two literals.
 */
package app.util;

public final class HeaderParser3 extends BaseParser {

    @Override
    public AuthRecord parse(ScanResult scanResult) {
        // This is the raw scan text; the prefix check below runs on it, and every parameter lookup
        // runs on what follows the prefix.
        String text = BaseParser.textOf(scanResult);
        // The key and step are derived from a seed, and the expected prefix is built from them one
        // code point at a time.
        short prefixKey = (short) (MaskSeed.get() ^ 0x6d7d);
        short prefixStep = (short) (MaskSeed.get() ^ 0x4739);
        int[] prefixCodes = new int["".length()];
        CharReader prefixReader = new CharReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.values;
            // Because + binds tighter than ^, the table entry is XORed with (2 * key + index *
            // step) before the code point's value is added, and the table index wraps by modulo.
            prefixCodes[prefixLength] = mapper.fromValue((table[prefixLength % table.length] ^ prefixKey + prefixKey + prefixLength * prefixStep) + value);
            prefixLength++;
        }
        // Text without the expected prefix is not in this format, so null tells the caller there
        // is no match.
        if (!text.startsWith(new String(prefixCodes, 0, prefixLength))) {
            return null;
        }

        // Parameters follow the five-character prefix.
        String params = text.substring(5);
        // The primary key name is built the same way, adding the mask XORed with the index to each
        // code point.
        short primaryKeyMask = (short) (StartSeed.get() ^ 0xfffff509);
        int[] primaryKeyCodes = new int["".length()];
        CharReader primaryKeyReader = new CharReader("");
        int primaryKeyLength = 0;
        while (primaryKeyReader.hasNext()) {
            int codePoint = primaryKeyReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            primaryKeyCodes[primaryKeyLength] = mapper.fromValue((primaryKeyMask ^ primaryKeyLength) + mapper.toValue(codePoint));
            primaryKeyLength++;
        }
        // Every lookup uses ';' as the separator and the same false option, so all keys are read
        // alike.
        String primaryValue = BaseParser.findParameter(new String(primaryKeyCodes, 0, primaryKeyLength), params, ';', false);
        // A missing or empty primary value rejects the whole text, and control falls through to
        // the final return null.
        if (primaryValue != null && !primaryValue.isEmpty()) {
            // The secondary value may be null, and it is stored as found.
            String secondaryValue = BaseParser.findParameter(TokenDecoder.decodeText("", (short) (RotateSeed.get() ^ 0xffffc536)), params, ';', false);
            short defaultedKeyMask = (short) (MaskSeed.get() ^ 0x275c);
            int[] defaultedKeyCodes = new int["".length()];
            CharReader defaultedKeyReader = new CharReader("");
            int defaultedKeyLength = 0;
            while (defaultedKeyReader.hasNext()) {
                int codePoint = defaultedKeyReader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                defaultedKeyCodes[defaultedKeyLength] = mapper.fromValue(mapper.toValue(codePoint) - (defaultedKeyMask + defaultedKeyLength));
                defaultedKeyLength++;
            }
            String defaultedValue = BaseParser.findParameter(new String(defaultedKeyCodes, 0, defaultedKeyLength), params, ';', false);
            // When the defaulted key is absent, a decoded default takes its place, so this field
            // is filled even without the parameter.
            if (defaultedValue == null) {
                defaultedValue = PairDecoder.decodeWithKeys("", (short) (HashSeed.get() ^ 0x1911), (short) (HashSeed.get() ^ 0x1bff));
            }
            short fallbackKeyBase = (short) (CheckSeed.get() ^ 0xffffeb78);
            short fallbackKeyShift = (short) (CheckSeed.get() ^ 0xfffff591);
            int[] fallbackKeyCodes = new int["".length()];
            CharReader fallbackKeyReader = new CharReader("");
            int fallbackKeyLength = 0;
            while (fallbackKeyReader.hasNext()) {
                int codePoint = fallbackKeyReader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                fallbackKeyCodes[fallbackKeyLength] = mapper.fromValue(fallbackKeyBase + fallbackKeyLength + mapper.toValue(codePoint) - fallbackKeyShift);
                fallbackKeyLength++;
            }
            // The fallback value may be null here; the flag handling below can fill it.
            String fallbackValue = BaseParser.findParameter(new String(fallbackKeyCodes, 0, fallbackKeyLength), params, ';', false);
            String flagText = BaseParser.findParameter(TokenDecoder.decodeTextWithKey("", (short) (OffsetSeed.get() ^ 0xffff82d8), (short) (OffsetSeed.get() ^ 0xffffd968)), params, ';',
                    false);
            boolean flag;
            // Without flag text the flag is false. When a fallback value was already found, the
            // flag text is simply parsed as a boolean.
            if (flagText != null) {
                if (fallbackValue == null) {
                    // A flag text matching neither literal is used as the fallback value instead.
                    short firstLiteralBase = (short) (OffsetSeed.get() ^ 0xffffa769);
                    short firstLiteralStep = (short) (OffsetSeed.get() ^ 0xfffffba7);
                    int[] firstLiteralCodes = new int["".length()];
                    CharReader firstLiteralReader = new CharReader("");
                    int firstLiteralLength = 0;
                    while (firstLiteralReader.hasNext()) {
                        int codePoint = firstLiteralReader.next();
                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                        int value = mapper.toValue(codePoint);
                        short[] table = KeyTable.values;
                        firstLiteralCodes[firstLiteralLength] = mapper.fromValue(value - (table[firstLiteralLength % table.length] ^ firstLiteralLength * firstLiteralStep + firstLiteralBase));
                        firstLiteralLength++;
                    }
                    // Both literal checks ignore case, which matches Boolean.parseBoolean; that
                    // method yields true only for "true" in any case.
                    if (!new String(firstLiteralCodes, 0, firstLiteralLength).equalsIgnoreCase(flagText)) {
                        short secondLiteralMask = (short) (MaskSeed.get() ^ 0x7d8c);
                        int[] secondLiteralCodes = new int["".length()];
                        CharReader secondLiteralReader = new CharReader("");
                        int secondLiteralLength = 0;
                        while (secondLiteralReader.hasNext()) {
                            int codePoint = secondLiteralReader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            secondLiteralCodes[secondLiteralLength] = mapper.fromValue(mapper.toValue(codePoint) - (secondLiteralMask ^ secondLiteralLength));
                            secondLiteralLength++;
                        }
                        if (!new String(secondLiteralCodes, 0, secondLiteralLength).equalsIgnoreCase(flagText)) {
                            // Flag text that matches neither literal becomes the fallback value,
                            // and the flag stays false.
                            fallbackValue = flagText;
                            flag = false;
                        } else {
                            // A literal matched, so the flag comes from parseBoolean; any text
                            // other than "true", in any case, gives false.
                            flag = Boolean.parseBoolean(flagText);
                        }
                    } else {
                        flag = Boolean.parseBoolean(flagText);
                    }
                } else {
                    flag = Boolean.parseBoolean(flagText);
                }
            } else {
                flag = false;
            }
            // Three optional extra parameters are read; any of them may be null and is stored
            // unchanged.
            String firstExtra = BaseParser.findParameter(OffsetDecoder.decodeWithOffset("", (short) (MaskSeed.get() ^ 0x22d8), (short) (MaskSeed.get() ^ 0x325c)), params, ';', false);
            short extraKeyBase = (short) (RotateSeed.get() ^ 0xffffaaa3);
            short extraKeyShift = (short) (RotateSeed.get() ^ 0xffff8552);
            int[] extraKeyCodes = new int["".length()];
            CharReader extraKeyReader = new CharReader("");
            int extraKeyLength = 0;
            while (extraKeyReader.hasNext()) {
                int codePoint = extraKeyReader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                extraKeyCodes[extraKeyLength] = mapper.fromValue(mapper.toValue(codePoint) - (extraKeyBase + extraKeyLength) + extraKeyShift);
                extraKeyLength++;
            }
            String secondExtra = BaseParser.findParameter(new String(extraKeyCodes, 0, extraKeyLength), params, ';', false);
            String thirdExtra = BaseParser.findParameter(LegacyUtils.decodeStringShift("", (short) (HashSeed.get() ^ 0x1365)), params, ';', false);
            // The constructor's argument order differs from the lookup order: the defaulted value
            // comes first, the primary value second and the fallback value last.
            return new AuthRecord(defaultedValue, primaryValue, secondaryValue, flag, firstExtra, secondExtra, thirdExtra, fallbackValue);
        }
        // Reached only when the primary value is missing or empty.
        return null;
    }
}
