/*
 * Builds an XML parser whose configuration is created by ObjectFactory from two names computed at
 * run time. The configuration goes to BaseXmlParser, and the given resolver is then registered on
 * it as a property. The settings field is public and is not set here.
 */
package app.util;

import org.apache.xerces.xni.parser.XMLParserConfiguration;

public abstract class AbstractXmlParser
        extends BaseXmlParser {
    public ParserSettings settings;

    // Decodes the configuration name passed to the object factory
    private static String decodeFactoryName() {
        // Each code point is shifted back by three times the seed plus its index; with seed 2, the
        // character at index 1 moves back by 7.
        short seed = (short) (SeedProvider.seedValue() ^ 0xffff8841);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codePoints[i] = category.decodeValue(category.encodeValue(c) - (seed + seed + seed + i));
            i++;
        }
        // Only the first i entries are used, which is the count the loop filled.
        return new String(codePoints, 0, i);
    }

    public AbstractXmlParser(Resolver2 resolverObj) {
        super((XMLParserConfiguration) ObjectFactory.createObject(AbstractXmlParser.decodeFactoryName(),
                JarVerifier.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffff9bd6))));

        // This reads the configuration after super has returned, so it is the object that
        // ObjectFactory created.
        XMLParserConfiguration configuration2 = this.configuration;
        short seed1 = (short) (SeedGenerator.getSeed() ^ 0xffffe7b9);
        short seed2 = (short) (SeedGenerator.getSeed() ^ 0xfffffe97);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            // Because * binds tighter than ^, the shift is (i*seed2)^seed1; with seed1 5 and seed2
            // 3, index 2 moves forward by 6^5 = 3.
            codePoints[i] = category.decodeValue((i * seed2 ^ seed1) + category.encodeValue(c));
            i++;
        }
        // The resolver is stored under the computed property name, so the configuration can look
        // it up there.
        configuration2.setProperty(new String(codePoints, 0, i), resolverObj);
    }
}
