/*
 * Merges the configured formats, extra hints and character set into one hint map and builds a
 * MultiFormatReader2 from it. It then wraps that reader in a submitter chosen by errorLevel. Each
 * of the three optional fields may be null, and a null field simply adds nothing to the map.
 */
package app.util;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Builds a {@link MultiFormatReader2} from the configured hints and wraps it according to
 * {@link #errorLevel}.
 */
public class QrWriterConfig implements ConfigProvider {

    public Collection<CodeFormat> formats;
    public Map<DecodeHint, ?> extraHints;
    public String characterSet;
    public int errorLevel;

    public QrWriterConfig() {
    }

    public QrWriterConfig(final Collection<CodeFormat> formats) {
        this.formats = formats;
    }

    public QrWriterConfig(
            final Collection<CodeFormat> formats,
            final Map<DecodeHint, ?> extraHints,
            final String characterSet,
            final int errorLevel) {
        this.formats = formats;
        this.extraHints = extraHints;
        this.characterSet = characterSet;
        this.errorLevel = errorLevel;
    }

    @Override
    public ChainedSubmitter createConfig(final Map<DecodeHint, ?> baseHints) {

        // Copies into a fresh EnumMap so baseHints itself is not changed; a null baseHints throws
        // NullPointerException. Later puts override earlier ones, so precedence runs base, then
        // extraHints, then formats and characterSet. For example, extraHints with CHARACTER_SET
        // "A" plus characterSet "B" ends as "B".
        final Map<DecodeHint, Object> hints = new EnumMap<>(DecodeHint.class);
        hints.putAll(baseHints);

        // add extra hints if available
        if (extraHints != null) hints.putAll(extraHints);

        // Should we require a specific format?
        if (formats != null) {
            hints.put(DecodeHint.POSSIBLE_FORMATS, formats);
        }

        // Should we add a specific character set?
        if (characterSet != null) {
            hints.put(DecodeHint.CHARACTER_SET, characterSet);
        }

        final MultiFormatReader2 multiFormatReader2 = new MultiFormatReader2();
        multiFormatReader2.buildReaders(hints);

        // 1 selects ResponseWrapperFactory and 2 selects AlternatingWrapper. Any other value,
        // including the 0 left by the shorter constructors, selects a plain ChainedSubmitter.
        return switch (errorLevel) {
            case 1 ->
                    new ResponseWrapperFactory(multiFormatReader2);
            case 2 ->
                    new AlternatingWrapper(multiFormatReader2);
            default ->
                    new ChainedSubmitter(multiFormatReader2);
        };
    }

}
