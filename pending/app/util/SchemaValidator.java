/*
 * Validates an XML document supplied as a StreamSource by running it through a parser
 * configuration that feeds a Xerces XMLSchemaValidator taken from a shared PropertyManager. The
 * constructor stores the manager and fetches the validator from it. Each transform call builds or
 * reuses a configuration, copies selected properties from the manager into it, resets the manager
 * and validator, and then runs the configuration on the input. The configuration sits behind a
 * SoftReference, so the garbage collector may drop it and the next call rebuilds it. Property and
 * feature names are produced at run time by keyed loops that shift each code point by an amount
 * tied to its position.
 */
package app.util;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Locale;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import org.apache.xerces.impl.xs.XMLSchemaValidator;
import org.apache.xerces.xni.parser.XMLParserConfiguration;
import org.xml.sax.SAXException;

/**
 * Validates an input document, given as a {@link StreamSource}, with the Xerces
 * {@code XMLSchemaValidator} held by the properties manager.
 */
public final class SchemaValidator implements SourceTransformer {
    /**
     * Each name is assigned exactly once in the static initializer below, so all of them are set
     * before any constructor or transform call can read them.
     */
    public static final String GRAMMAR_POOL;
    public static final String ENTITY_RESOLVER;
    public static final String ERROR_HANDLER;
    public static final String ERROR_REPORTER;
    public static final String SCHEMA_VALIDATOR;
    public static final String SHARED_COMPONENT;
    public static final String VALIDATION_SETTINGS;

    // the property names are decoded once when the class is initialized
    static {
        {
            // The key and the step both come from KeyProviderE, each mixed with a different
            // constant mask, so the decoded name depends on the values the seed providers return
            // at class initialization.
            int mask = BuildSeedSource.nextInt() ^ 0x6d0da4c9;
            short key = (short) (KeyProviderE.getValue() ^ (0x489acee7 ^ 0x489ad9b7));
            short step = (short) (KeyProviderE.getValue() ^ mask);
            // The array is sized by the char length of the encoded text, and only its first count
            // entries go into the String, so any unused tail is ignored.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] table = KeyTable.values;
                // Java binds + and * tighter than ^, so the shift is the table entry XOR (2·key +
                // count·step), added to the mapped index. The table index wraps: with a four-entry
                // table, position 5 reads entry 1.
                codePoints[count] = mapper.fromIndex((table[count % table.length] ^ key + key + count * step) + index);
                count++;
            }
            GRAMMAR_POOL = new String(codePoints, 0, count);
        }
        {
            int mask = RandomBits.getSeed() ^ 0xba017fa4;
            short key = (short) (KeyProviderE.getValue() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // The shift at each position is key XOR position, so position 0 uses key itself
                // and position 1 flips its lowest bit.
                codePoints[count] = mapper.fromIndex((key ^ count) + mapper.toIndex(codePoint));
                count++;
            }
            ENTITY_RESOLVER = new String(codePoints, 0, count);
        }
        {
            int mask = KeyProviderC.getValue() ^ (0x6d9ed7f9 ^ 0x73a9c9c7);
            short key = (short) (SeedProvider.seedValue() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Subtracts three times the key plus the position, so the shift grows by one with
                // each code point.
                codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + count));
                count++;
            }
            ERROR_HANDLER = new String(codePoints, 0, count);
        }
        {
            int mask = AppSeedSource.getSeed() ^ (0x6a1fb645 ^ 0xf775d5de);
            // Here the decoding is delegated to StringDecoder with a single short key.
            ERROR_REPORTER = StringDecoder.decode("",
                    (short) (XorShiftState.seedValue() ^ mask));
        }
        {
            int mask = SeedProvider.seedValue() ^ 0xef723bc2;
            int stepMask = SeedProvider.seedValue() ^ (0x6fa14a5c ^ 0x80d31434);
            short key = (short) (PrimarySeedSource.getValue() ^ mask);
            short step = (short) (PrimarySeedSource.getValue() ^ stepMask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // The product count·step is computed before the XOR with key, so at position 0 the
                // shift is just key.
                codePoints[count] = mapper.fromIndex((count * step ^ key) + mapper.toIndex(codePoint));
                count++;
            }
            SCHEMA_VALIDATOR = new String(codePoints, 0, count);
        }
        {
            int mask = PrimarySeedSource.getValue() ^ 0x87d9cd15;
            short key = (short) (KeyProviderE.getValue() ^ mask);
            short offset = (short) (KeyProviderE.getValue() ^ (0xeb44974 ^ 0xeb45710));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Adds key plus the position and subtracts offset, so position 0 shifts by key −
                // offset.
                codePoints[count] = mapper.fromIndex(key + count + mapper.toIndex(codePoint) - offset);
                count++;
            }
            SHARED_COMPONENT = new String(codePoints, 0, count);
        }
        {
            int mask = SeedProvider.seedValue() ^ 0xef727773;
            int offsetMask = KeyProviderC.getValue() ^ (0x2135bd22 ^ 0x3f02b79b);
            short key = (short) (XorShiftState.seedValue() ^ mask);
            short offset = (short) (XorShiftState.seedValue() ^ offsetMask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Subtracts key, the position and offset; at position 3 the amount removed is key
                // + 3 + offset.
                codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count) - offset);
                count++;
            }
            VALIDATION_SETTINGS = new String(codePoints, 0, count);
        }
    }

    /**
     * Shared manager that supplies the validator and the property values copied into each
     * configuration; it is reset before every validation.
     */
    public PropertyManager properties;

    /** An {@code XMLSchemaValidator} instance to use for the actual validation work. */
    public XMLSchemaValidator validator;

    /** A {@link SoftReference} to a suitable {@code XMLParserConfiguration} for validation. */
    public SoftReference configRef = new SoftReference(null);

    /**
     * Initializes a <code>SchemaValidator</code> instance by caching the specified
     * properties manager and taking the schema validator from it.
     *
     * @param mgr The properties manager to cache.
     */
    public SchemaValidator(PropertyManager mgr) {
        properties = mgr;
        short key = (short) (XorShiftState.seedValue() ^ 0xffffac45);
        short step = (short) (XorShiftState.seedValue() ^ 0xffffb884);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.values;
            // By precedence, the subtracted amount is the table entry XOR (count·step + key).
            codePoints[count] = mapper.fromIndex(index - (table[count % table.length] ^ count * step + key));
            count++;
        }
        // The cast throws ClassCastException if the manager holds a value of another type under
        // this name.
        validator = (XMLSchemaValidator) mgr.getProperty(new String(codePoints, 0, count));
    }

    /**
     * Creates a configuration that carries the properties of the properties manager and
     * hands its documents to the validator. The configuration is cached in a
     * {@link SoftReference}.
     *
     * @return The newly-created configuration.
     */
    private XMLParserConfiguration createConfiguration() {
        // Builds a configuration from scratch each time; transform calls this only when the cached
        // reference is empty.
        ValidationParserConfiguration config = new ValidationParserConfiguration();

        String name = AppUtils.decodeStringOffset("", (short) (KeyProviderE.getValue() ^ 0x76ca));
        // Copies the manager's current value under the same name, so the configuration and the
        // manager agree on it.
        config.setProperty(name, properties.getProperty(name));
        name = CryptoUtils.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xffff809b), (short) (SeedProvider.seedValue() ^ 0xfffffdd4));
        config.setProperty(name, properties.getProperty(name));

        short key = (short) (SeedProvider.seedValue() ^ 0xffffddc4);
        short offset = (short) (SeedProvider.seedValue() ^ 0xffffb346);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count) + offset);
            count++;
        }
        String reporterName = new String(codePoints, 0, count);

        XmlErrorReporter errorProperty = (XmlErrorReporter)
                properties.getProperty(reporterName);

        // The same reporter object is installed in the configuration, so errors raised while
        // validating go to the manager's reporter.
        config.setProperty(reporterName, errorProperty);

        short domainKey = (short) (RandomBits.getSeed() ^ 0x4646);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (domainKey + domainKey + count));
            count++;
        }
        String domain = new String(codePoints, 0, count);

        // A formatter is registered only when the domain has none, so an existing one is never
        // replaced. The single new instance is also registered under a second decoded domain.
        if (errorProperty.getMessageFormatter(domain) == null) {
            LocalizedMessageFormatter formatter = new LocalizedMessageFormatter();

            errorProperty.putMessageFormatter(domain, formatter);
            errorProperty.putMessageFormatter(StringDecoder.decodeWithSeed("", (short) (AppSeedSource.getSeed() ^ 0xffff9790)), formatter);
        }

        short tableKey = (short) (XorShiftState.seedValue() ^ 0xffff8b44);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.values;
            codePoints[count] = mapper.fromIndex(index - (table[count % table.length] ^ tableKey + count));
            count++;
        }
        name = new String(codePoints, 0, count);
        config.setProperty(name, properties.getProperty(name));

        name = AppUtils.decodeStringWithKey("", (short) (BuildSeedSource.nextInt() ^ 0xffffea5c));
        config.setProperty(name, properties.getProperty(name));

        config.QvP(validator);
        config.JTP(null);
        config.qTP(null);

        // Replaces the cached reference, so later transform calls reuse this configuration until
        // the garbage collector clears it.
        this.configRef = new SoftReference(config);
        return config;
    }

    /**
     * Validates the specified input source. The output result must be <code>null</code>
     * for this particular implementation.
     *
     * @param xmlSource The input source to validate; it is expected to be a
     *                  {@link StreamSource}.
     * @param outputTarget Must be <code>null</code>. If it isn't, an
     *                     {@link IllegalArgumentException} is thrown.
     *
     * @throws SAXException  If a SAX-level exception occurs.
     * @throws IOException If a IO-level exception occurs.
     * @throws IllegalArgumentException If the output result is not <code>null</code>.
     */
    @Override
    public void transform(Source xmlSource, Result outputTarget)
            throws SAXException, IOException {
        // Only validation is supported. A non-null output target is rejected with a message that
        // names the classes of both arguments.
        if (outputTarget != null) {
            Object[] args = new Object[]{xmlSource.getClass().getName(), outputTarget.getClass().getName()};

            String pattern =CryptoUtils.decodeWithKeyTable(""
                    , (short) (RandomBits.getSeed() ^ 0x455c)
                    , (short) (RandomBits.getSeed() ^ 0x1f71));
            throw new IllegalArgumentException(MessageBundles.formatMessage(Locale.getDefault(),
                    pattern, args));
        }
        // the source is expected to be a StreamSource:
        StreamSource source = (StreamSource) xmlSource;
        // Both the byte stream and the character stream of the source are carried over;
        // StreamSource returns null for whichever was not set.
        SourceInput input = new SourceInput(source.getPublicId(), source.getSystemId(), null);
        input.setByteStream(source.getInputStream());
        input.setCharacterStream(source.getReader());

        // only create a new configuration if we have no cached reference...
        XMLParserConfiguration config = (XMLParserConfiguration) configRef.get();

        // The reference starts out holding null, so the first call always builds a configuration.
        // A later call rebuilds it if the soft reference has been cleared.
        if (null == config) {
            config = createConfiguration();
        }
        // ...otherwise, update the source-specific properties used by the configuration...
        else {
            // A reused configuration still holds the property values it had when it was built.
            // When the feature checked here is on, two properties are copied again from the
            // manager.
            short key = (short) (KeyProviderC.getValue() ^ 0xffff85d7);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                codePoints[count] = mapper.fromIndex(key + key + key + count + mapper.toIndex(codePoint));
                count++;
            }
            if (properties.getFeature(new String(codePoints, 0, count))) {
                short first = (short) (KeyProviderC.getValue() ^ 0xffffbca9);
                short second = (short) (KeyProviderC.getValue() ^ 0xfffff16e);
                codePoints = new int["".length()];
                reader = new CodePointReader("");
                count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    // Adds first, second and the position to each mapped index.
                    codePoints[count] = mapper.fromIndex(first + count + mapper.toIndex(codePoint) + second);
                    count++;
                }
                String name = new String(codePoints, 0, count);
                config.setProperty(name, properties.getProperty(name));

                short offset = (short) (AppSeedSource.getSeed() ^ 0xffffbf62);
                codePoints = new int["".length()];
                reader = new CodePointReader("");
                count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromIndex(offset + count + mapper.toIndex(codePoint));
                    count++;
                }
                name = new String(codePoints, 0, count);
                config.setProperty(name, properties.getProperty(name));
            }
        }
        // ...reset the shared state before validating...
        properties.reset();
        // Runs after properties.reset() and before the configuration is used, passing null to the
        // validator.
        validator.QvP(null);

        // ...perform the actual validation...
        try {
            // Any LocatedError or WrappedException5 from the run is replaced by the exception that
            // ExceptionConverter builds, which is thrown in its place.
            config.KrP(input);
        }
        catch (LocatedError e) {
            throw ExceptionConverter.convertLocatedError(e);
        }
        catch (WrappedException5 e) {
            throw ExceptionConverter.convertWrappedException(e);
        }
    }

}
