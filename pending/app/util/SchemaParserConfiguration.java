/*
 * Builds a parser configuration that can load either an XML Schema or a DTD grammar into a grammar
 * pool shared by both loaders. The constructor must run first: it creates both loaders on the
 * superclass's symbol table and registers the pool with them. parse and parseByGrammarType pick a
 * loader by comparing the grammar type against two computed names. Before each load, parseSchema
 * and parseDtd copy the current entity resolver, error reporter and, for schemas, further
 * properties and a feature into the loader. A non-null grammar is then added to the pool.
 */
package app.util;

import java.io.IOException;

import org.apache.xerces.impl.dtd.XMLDTDLoader;
import org.apache.xerces.impl.xs.XMLSchemaLoader;
import org.apache.xerces.impl.xs.XSMessageFormatter;
import org.apache.xerces.parsers.XIncludeAwareParserConfiguration;

public class SchemaParserConfiguration extends XIncludeAwareParserConfiguration {

    /**
     * Passed as the capacity argument when DEFAULT_SETTINGS is built.
     */
    public static final int DEFAULT_BUFFER_SIZE = 2039;
    /**
     * Evaluated once, at class initialisation, from two seed-derived shorts.
     */
    public static final String SETTING_KEY = StringDecoderD.decodeWithOffsetEncoded("", (short) (SeedProvider.seedValue() ^ -29110), (short) (SeedProvider.seedValue() ^ -16053));
    /**
     * Static, so every instance built with the no-argument constructor hands the same settings
     * object and the same grammar pool to the superclass; resetting or clearing the pool through
     * one such instance affects the others.
     */
    public static final SyncStringCache DEFAULT_SETTINGS = new SyncStringCache(DEFAULT_BUFFER_SIZE);
    public static final ChainedHashMap DEFAULT_GRAMMAR_POOL = new ChainedHashMap();
    /**
     * Public and reconfigured on every parseSchema call, so values set on it from outside may be
     * overwritten by the next parse.
     */
    public XMLSchemaLoader schemaLoader;
    public XMLDTDLoader dtdLoader;

    public SchemaParserConfiguration() {
        this(DEFAULT_SETTINGS, DEFAULT_GRAMMAR_POOL, null);
    }

    public SchemaParserConfiguration(Resolver2 resolver) {
        this(resolver, DEFAULT_GRAMMAR_POOL, null);
    }

    public SchemaParserConfiguration(Resolver2 resolver, MapInterface grammarPool) {
        this(resolver, grammarPool, null);
    }

    /**
     * super must run first because fSymbolTable and fGrammarPool are read right after it; the
     * schema loader shares the configuration's symbol table.
     */
    public SchemaParserConfiguration(Resolver2 resolver, MapInterface grammarPool, ParentSettings parentSettings) {
        super(resolver, grammarPool, parentSettings);
        this.schemaLoader = new XMLSchemaLoader(fSymbolTable);
        // Decode the property name under which the grammar pool is registered.
        short base = (short) (SeededRandom.nextInt() ^ -865);
        short offset = (short) (SeededRandom.nextInt() ^ -1730);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The shift grows by one per position: with base 3 and offset 1, the character at
            // position 2 has its index lowered by 3 + 2 + 1 = 6.
            codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (base + length) - offset);
            length++;
        }
        this.schemaLoader.setProperty(new String(codes, 0, length), this.fGrammarPool);
        // The DTD loader gets the same pool in its constructor, so grammars from either loader end
        // up in one place.
        this.dtdLoader = new XMLDTDLoader(fSymbolTable, this.fGrammarPool);
    }

    /**
     * The location is used as the second SourceInput argument, with the other two left null; the
     * result is null when the type matches neither grammar kind.
     */
    public CacheEntry4 parse(String grammarType, String location) throws WrappedException5, IOException {
        return this.parseByGrammarType(grammarType, new SourceInput(null, location, null));
    }

    public void resetPool() {
        this.fGrammarPool.reset();
    }

    /**
     * Adds no behaviour of its own; Jgw and jgw differ only in case and are separate methods.
     */
    @Override
    public void Jgw(String name) throws ConfigException {
        super.Jgw(name);
    }

    /**
     * Calls equals on grammarType, so a null type throws NullPointerException. The schema name is
     * tested first, then the DTD name.
     */
    public CacheEntry4 parseByGrammarType(String grammarType, SourceInput input) throws WrappedException5, IOException {
        // Decode the grammar type handled by the schema loader.
        short key = (short) (SeedProvider.seedValue() ^ -3968);
        short step = (short) (SeedProvider.seedValue() ^ -32096);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Multiplication binds tighter than XOR, so the shift is (length * step) ^ key: with
            // step 5 and key 3, position 2 gives 10 ^ 3 = 9.
            codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (length * step ^ key));
            length++;
        }
        if (grammarType.equals(new String(codes, 0, length))) {
            return this.parseSchema(input);
        } else {
            return grammarType.equals(StringDecoderF.decodeCaseVariant("", (short) (KeyProviderE.getKeyValue() ^ 4519), (short) (KeyProviderE.getKeyValue() ^ 14872))) ? this.parseDtd(input) : null;
        }
    }

    public ParentNode parseSchema(SourceInput input) throws IOException {
        EntityResolver3 resolver = this.getEntityResolver();
        // The resolver is only copied when present, so a resolver set by an earlier call stays on
        // the loader.
        if (resolver != null) {
            this.schemaLoader.setEntityResolver(resolver);
        }
        MessageReporter reporter = this.fErrorReporter;
        short keyShift = (short) (XorShiftState.seedValue() ^ -11240);
        int[] keyCodes = new int["".length()];
        CodePointCursor keyCursor = new CodePointCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int codePoint = keyCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts twice keyShift plus the position: with keyShift 4, position 1 lowers the
            // index by 9.
            keyCodes[keyLength] = codec.fromIndex(codec.toIndex(codePoint) - (keyShift + keyShift + keyLength));
            keyLength++;
        }
        String formatterKey = new String(keyCodes, 0, keyLength);
        // Registers the schema message formatter only when none exists under that key, so repeated
        // parses keep the first one.
        if (reporter.getMessageFormatter(formatterKey) == null) {
            this.fErrorReporter.putMessageFormatter(formatterKey, new XSMessageFormatter());
        }

        short reporterShift = (short) (AppSeedSource.getSeed() ^ -1588);
        int[] reporterCodes = new int["".length()];
        CodePointCursor reporterCursor = new CodePointCursor("");
        int reporterLength = 0;
        while (reporterCursor.hasNext()) {
            int codePoint = reporterCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Unlike the key above, this shift is added to each index.
            reporterCodes[reporterLength] = codec.fromIndex(reporterShift + reporterShift + reporterLength + codec.toIndex(codePoint));
            reporterLength++;
        }
        this.schemaLoader.setProperty(new String(reporterCodes, 0, reporterLength), this.fErrorReporter);
        String prefix = PropertyDecoderA.decodePriority("", (short) (SeedProvider.seedValue() ^ -28728));
        String firstProperty = prefix + StringDecoderA.decodeFiltered("", (short) (AppSeedSource.getSeed() ^ -10594));
        // Both names share one prefix; each value is read from this configuration and copied into
        // the loader, so the loader reflects current settings at every parse.
        this.schemaLoader.setProperty(firstProperty, this.getProperty(firstProperty));
        String secondProperty = prefix + DecoderInterop.decodeReverse("", (short) (SeedProvider.seedValue() ^ -4934));
        this.schemaLoader.setProperty(secondProperty, this.getProperty(secondProperty));
        short lowShift = (short) (AppSeedSource.getSeed() ^ -30295);
        short highShift = (short) (AppSeedSource.getSeed() ^ -11300);
        int[] propertyCodes = new int["".length()];
        CodePointCursor propertyCursor = new CodePointCursor("");
        int propertyLength = 0;
        while (propertyCursor.hasNext()) {
            int codePoint = propertyCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds lowShift + highShift + position to each index.
            propertyCodes[propertyLength] = codec.fromIndex(lowShift + propertyLength + codec.toIndex(codePoint) + highShift);
            propertyLength++;
        }
        String thirdProperty = new String(propertyCodes, 0, propertyLength);
        this.schemaLoader.setProperty(thirdProperty, this.getProperty(thirdProperty));
        short featureShift = (short) (XorShiftState.seedValue() ^ -17398);
        int[] featureCodes = new int["".length()];
        CodePointCursor featureCursor = new CodePointCursor("");
        int featureLength = 0;
        while (featureCursor.hasNext()) {
            int codePoint = featureCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds featureShift plus the position to each index.
            featureCodes[featureLength] = codec.fromIndex(featureShift + featureLength + codec.toIndex(codePoint));
            featureLength++;
        }
        String feature = new String(featureCodes, 0, featureLength);
        this.schemaLoader.setFeature(feature, this.getFeature(feature));
        // The cast throws ClassCastException if the loader returns a grammar of another type.
        ParentNode grammar = (ParentNode) this.schemaLoader.loadGrammar(input);
        if (grammar != null) {
            // The grammar is stored as a one-element array under a computed key.
            this.fGrammarPool.putAll(StringDecoderD.decodeTransform("", (short) (KeyProviderE.getKeyValue() ^ 10720), (short) (KeyProviderE.getKeyValue() ^ 7239)), new CacheEntry4[]{grammar});
        }

        return grammar;
    }

    /**
     * Delegates directly to the pool; flushCache commits and clearCache clears it.
     */
    public void flushCache() {
        this.fGrammarPool.commit();
    }

    public void clearCache() {
        this.fGrammarPool.clear();
    }

    @Override
    public void jgw(String name) throws ConfigException {
        super.jgw(name);
    }

    /**
     * Mirrors parseSchema but registers no message formatter and copies only the error reporter
     * into the loader.
     */
    public DtdModel parseDtd(SourceInput input) throws IOException {
        EntityResolver3 resolver = this.getEntityResolver();
        if (resolver != null) {
            this.dtdLoader.setEntityResolver(resolver);
        }

        XMLDTDLoader loader = this.dtdLoader;
        MessageReporter reporter = this.fErrorReporter;
        // Decode the property name under which the error reporter is registered.
        short base = (short) (KeyProviderC.getKeyValue() ^ -6700);
        short step = (short) (KeyProviderC.getKeyValue() ^ -26045);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int index = codec.toIndex(codePoint);
            short[] keys = KeyTable.keys;
            // Precedence makes this keys[length % keys.length] ^ (length * step + base); the table
            // repeats cyclically, so with four keys position 5 uses keys[1], and an empty table
            // would throw ArithmeticException.
            codes[length] = codec.fromIndex(index - (keys[length % keys.length] ^ length * step + base));
            length++;
        }
        loader.setProperty(new String(codes, 0, length), reporter);
        DtdModel grammar = (DtdModel) this.dtdLoader.loadGrammar(input);
        if (grammar != null) {
            this.fGrammarPool.putAll(StringDecoderA.decodeAtIndex("", (short) (KeyProviderC.getKeyValue() ^ -29762)), new CacheEntry4[]{grammar});
        }

        return grammar;
    }
}
