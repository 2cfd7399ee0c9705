/*
 * Keeps a table of ParserSettings2 objects keyed by type string and runs parses through them with
 * shared configuration. Parsers are added with registerParser, either given directly or
 * instantiated by class name from the static parserClasses table. Parse then pushes the Resolver2
 * config, the entity resolver, the XmlErrorReporter and, if set, the Registry2 handler into the
 * chosen parser as properties before delegating to it. setFeature and setProperty reach only
 * parsers registered at call time, so callers should register parsers first.
 */
package app.util;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;


public class ParserManager {

	/**
	 * Resolver2 handed to the chosen parser as a property on every parse call.
	 */
	public Resolver2 config;
	public EntityResolver3 resolver;
	public Locale locale;
	/**
	 * Error reporter shared by all parsers; it receives the locale at construction and one
	 * specific feature from setFeature.
	 */
	public XmlErrorReporter manager;
	/**
	 * Maps type string to registered ParserSettings2; as a raw Hashtable, entries are cast on
	 * read, and null keys or values throw NullPointerException.
	 */
	public Hashtable parsers;
	/**
	 * Optional; while null, parse sets no error-handler property.
	 */
	public Registry2 errorHandler;

	public static final String textOne;
	public static final String textTwo;
	public static final String textThree;
	public static final String textFour;
	public static final String textFive;
	public static final String textSix;
	/**
	 * Maps type string to the class name that registerParser instantiates when no settings object
	 * is supplied.
	 */
	public static final Hashtable parserClasses;
	public static final String[] defaultFeatures;

	// Decodes the string constants and the default parser class names
	static {
		textOne = StringDecoder.decode("", (short) (SeedProvider.key() ^ 0xffffc2d1), (short) (SeedProvider.key() ^ 0xffffd029));
		textTwo = TextDecoder.decode("", (short) (RandomBits.key() ^ 0x4bb0), (short) (RandomBits.key() ^ 0x2782));
		{
			short key = (short) (XorShiftState.key() ^ 0xffffc607);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes[i] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + i));
				i++;
			}
			textThree = new String(codes, 0, i);
		}
		textFour = CharDecoder.decode("", (short) (MaskProvider.key() ^ 0xffffcecf));
		{
			short key = (short) (MersenneTwister.key() ^ 0xffffe4b8);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				int offset = shifter.toOffset(codePoint);
				short[] table = ShiftTable.values;
				codes[i] = shifter.fromOffset(offset - (table[i % table.length] ^ key + i));
				i++;
			}
			textFive = new String(codes, 0, i);
		}
		textSix = LiteralDecoder.decode("", (short) (XorShiftState.key() ^ 0xffff82b8));
		// Filled with exactly two entries below, each key and class name computed once at class
		// load.
		parserClasses = new Hashtable();
		{
			short key = (short) (RandomBits.key() ^ 0x7b1a);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes[i] = shifter.fromOffset(key + key + key + i + shifter.toOffset(codePoint));
				i++;
			}
			parserClasses.put(new String(codes, 0, i),
					TextDecoder.unmask("", (short) (KeyProviderE.key() ^ 0x7ae3), (short) (KeyProviderE.key() ^ 0x5f7)));
		}
		{
			String type = LiteralDecoder.unmask("", (short) (MersenneTwister.key() ^ 0xfffff6b5));
			short key = (short) (BuildSeedSource.key() ^ 0xfffff1f0);
			short factor = (short) (BuildSeedSource.key() ^ 0xfffffd23);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				int offset = shifter.toOffset(codePoint);
				short[] table = ShiftTable.values;
				codes[i] = shifter.fromOffset((table[i % table.length] ^ key + key + i * factor) + offset);
				i++;
			}
			parserClasses.put(type, new String(codes, 0, i));
		}
		String first = SymbolDecoder.decode("", (short) (MaskProvider.key() ^ 0xffffadc8));
		String second = SymbolDecoder.unmask("", (short) (MaskProvider.key() ^ 0xffff8062));
		String third;
		{
			short key = (short) (KeyProviderC.key() ^ 0xffffdea2);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes[i] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + i));
				i++;
			}
			third = new String(codes, 0, i);
		}
		String fourth;
		{
			short key = (short) (KeyProviderE.key() ^ 0x45bd);
			short factor = (short) (KeyProviderE.key() ^ 0x633a);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				codes[i] = shifter.fromOffset((i * factor ^ key) + shifter.toOffset(codePoint));
				i++;
			}
			fourth = new String(codes, 0, i);
		}
		// Holds five strings, four computed above and one from StringDecoder.unmask.
		defaultFeatures = new String[]{
			first, second, third, fourth,
			StringDecoder.unmask("", (short) (RandomBits.key() ^ 0x4bcd), (short) (RandomBits.key() ^ 0x2957))
		};
	}
	
	/** Creates a new instance of ParserManager */
	public ParserManager() {
		this(new Resolver2());
	}
	
	/**
	 * The locale must be set before the XmlErrorReporter is created and given it; otherwise
	 * manager.setLocale would receive null.
	 */
	public ParserManager(Resolver2 config) {
		this.config = config;
		parsers = new Hashtable();
		setLocale(Locale.getDefault());
		manager = new XmlErrorReporter();
		manager.setLocale(locale);
		// Default entity resolver, replaceable with setResolver; parse reads the current one again
		// on each call.
		resolver = new XmlEntityManager();
	}
	
	public ErrorSink getSettings() {
		return manager.getErrorSink();
	}
	
	public Locale getLocale() { return locale; }
	public EntityResolver3 getResolver() { return resolver; }
	
	/**
	 * Returns null for an unregistered type.
	 */
	public ParserSettings2 getParser(String type) {
		return  (ParserSettings2) parsers.get(type);
	}

	/**
	 * The type must be registered; otherwise parseSet is null and getProperty throws
	 * NullPointerException.
	 */
	public Object getParserProperty(String type, String propertyId) {
		ParserSettings2 parseSet = (ParserSettings2) parsers.get(type);
		return parseSet.getProperty(propertyId);
	}
	
	public void setLocale(Locale locale) { this.locale = locale; }
	public void setResolver(EntityResolver3 resolver) { this.resolver = resolver; }
	
	
	/**
	 * With null settings, looks up a class name in parserClasses and creates an instance through
	 * ObjectFactory. It returns false if the type is not listed or if creation or the cast fails,
	 * because the exception is swallowed. Non-null settings are stored directly, replacing any
	 * earlier entry for that type, and true is returned.
	 */
	public boolean registerParser(String type, ParserSettings2 pSettings) {
		if (pSettings == null) {
			if (parserClasses.containsKey(type)) {
				String cls = (String) parserClasses.get(type);
				try {
					pSettings = (ParserSettings2) ObjectFactory.newInstance(cls,ObjectFactory.findClassLoader(),true);
					parsers.put(type,pSettings);
					return true;
				} catch (Exception e) { }
			}
			return false;
		} else {
			parsers.put(type,pSettings);
			return true;
		}
	}
	
	public Registry2 getErrorHandler() { return errorHandler; }
	
	public void setErrorHandler(Registry2 eHandler) { errorHandler = eHandler; }
	
	/**
	 * Returns null without parsing when no parser is registered for type.
	 */
	public CacheEntry4 parse (String type, SourceInput source) throws WrappedException5, IOException {
		if (!parsers.containsKey(type))
			return null;
		// Properties are set on every call, so changes made through setResolver, setErrorHandler
		// or the config field apply to the next parse.
		ParserSettings2 pSettings = (ParserSettings2) parsers.get(type);
		pSettings.setProperty(SymbolDecoder.unscramble("", (short) (KeyProviderC.key() ^ 0xffffe017), (short) (KeyProviderC.key() ^ 0xffffe7a7)), config);
		short key = (short) (XorShiftState.key() ^ 0xffffad8b);
		short factor = (short) (XorShiftState.key() ^ 0xfffff272);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			int offset = shifter.toOffset(codePoint);
			short[] table = ShiftTable.values;
			codes[i] = shifter.fromOffset(offset - (table[i % table.length] ^ i * factor + key));
			i++;
		}
		pSettings.setProperty(new String(codes, 0, i), resolver);
		pSettings.setProperty(LiteralDecoder.unscramble("", (short) (MaskProvider.key() ^ 0xffffbdde)), manager);
		// Failures to set the handler property are ignored, unlike the three setProperty calls
		// above, whose exceptions propagate to the caller.
		if (errorHandler!=null) {
			String handlerKey = StringDecoder.decode("", (short) (MersenneTwister.key() ^ 0xffffb662), (short) (MersenneTwister.key() ^ 0xffff9c48));
			try {
				pSettings.setProperty(handlerKey,errorHandler);
			} catch (Exception e) {}
		}
		return pSettings.parse(source);
	}
	
	/**
	 * Applies the feature to each registered parser and ignores any that throw, so parsers
	 * registered later never receive it.
	 */
	public void setFeature(String featureId, boolean value) {
		Enumeration keys = parsers.elements();
		while (keys.hasMoreElements()) {
			ParserSettings2 pSettings = (ParserSettings2) keys.nextElement();
			try {
				pSettings.setFeature(featureId, value);
			} catch (Exception access) {}
		}
		short key = (short) (KeyProviderC.key() ^ 0xffff9445);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			codes[i] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + i));
			i++;
		}
		String reporterFeature = new String(codes, 0, i);
		// Only this one feature name is also forwarded to the error reporter; all other features
		// reach the parsers alone.
		if (featureId.equals(reporterFeature))
			manager.setFeature(reporterFeature,value);
	}
	
	/**
	 * As with getParserProperty, an unregistered type leaves parseSet null and throws
	 * NullPointerException.
	 */
	public boolean getFeature2(String type, String featureId) {
		ParserSettings2 parseSet = (ParserSettings2) parsers.get(type);
		return parseSet.getFeature(featureId);
	}
	
	/**
	 * Stores settings on the error reporter under a computed property name.
	 */
	public void setSettings(ErrorSink settings) {
		manager.setProperty(TextDecoder.decode("", (short) (XorShiftState.key() ^ 0xffffd2da), (short) (XorShiftState.key() ^ 0xffffc18b)), settings);
	}
	
	/**
	 * Broadcasts like setFeature but never touches the error reporter; exceptions from individual
	 * parsers are ignored.
	 */
	public void setProperty(String propertyId, Object value) {
		Enumeration keys = parsers.elements();
		while (keys.hasMoreElements()) {
			ParserSettings2 pSettings = (ParserSettings2) keys.nextElement();
			try {
				pSettings.setProperty(propertyId, value);
			} catch (Exception e) { }
		}
	}
}
