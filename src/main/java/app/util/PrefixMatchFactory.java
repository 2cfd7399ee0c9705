package app.util;

/**
 * Accepts EAN-13 results of 13 characters that start with one of two prefixes.
 */
public final class PrefixMatchFactory extends BaseParser {

    @Override
    public StringKey parse(ScanResult result) {
        if (result.getFormat() != CodeFormat.EAN_13) {
            // Not an EAN-13 result.
            return null;
        }

        String rawText = BaseParser.getText(result);
        if (rawText.length() != 13) {
            // Not 13 characters.
            return null;
        }

        if (!rawText.startsWith(StringDecoderC.decode("", (short) (KeyProviderE.getSeed() ^ 0x4dda), (short) (KeyProviderE.getSeed() ^ 0x442a))) &&
                !rawText.startsWith(AppUtils.decodeString("301", (short) (KeyProviderE.getSeed() ^ 0x2476)))) {
            return null;
        }

        return new StringKey(rawText);
    }
}
