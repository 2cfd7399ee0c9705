/*
 * Builds a SAXSource from a loaded schema and a tag object, and refuses to build unless both are
 * non-null. The loader constructor first turns a SchemaLoader into a LoadedSchema and then
 * delegates to the main constructor. That constructor stores both values and installs a
 * FilteredXmlReader built on this instance. getDelegate and getTag expose the stored pair.
 */
package app.util;

import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SafeSaxSource extends SAXSource {
    public final LoadedSchema delegate;
    public final Object tag;
    /**
     * This initializer runs before the constructor body, so the FilteredXmlReader receives this
     * while delegate and tag are still unassigned.
     */
    public final XMLReader xmlReader = new FilteredXmlReader(this);

    public SafeSaxSource(SchemaLoader loader, Object obj) throws NestedException {
        // Arguments are evaluated left to right, so a null loader fails before obj is checked.
        // raise always throws, so it never supplies a value.
        this(loadSchema(loader), obj != null ? obj : raise(Messages2.getMessage(TextDecoder.decodeShifted("", (short) (OffsetSeedSource.getSeed() ^ 0xffffd44e)))));
    }

    private static LoadedSchema loadSchema(SchemaLoader loader) throws NestedException {
        if (loader == null) {
            short seed = (short) (DeviceSeedSource.getSeed() ^ 0x5f71);
            short seed1 = (short) (DeviceSeedSource.getSeed() ^ 0x4052);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                iArr[i] = kindOf.decodeValue(seed + i + kindOf.encodeValue(nextChar) + seed1);
                i++;
            }
            return raise(Messages2.getMessage(new String(iArr, 0, i)));
        }
        // parse runs only for a non-null loader, and a NestedException thrown by it propagates out
        // of the constructor.
        return loader.parse();
    }

    public SafeSaxSource(LoadedSchema schema, Object obj) throws NestedException {
        if (schema == null) {
            short seed2 = (short) (RandomBits.getSeed() ^ 0x270b);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int nextChar2 = charCursor2.nextChar();
                Utf8Category kindOf2 = Utf8Category.kindOf(nextChar2);
                iArr2[i2] = kindOf2.decodeValue(kindOf2.encodeValue(nextChar2) + (seed2 ^ i2));
                i2++;
            }
            throw new NestedException(Messages2.getMessage(new String(iArr2, 0, i2)));
        } else if (obj != null) {
            this.delegate = schema;
            this.tag = obj;
            // The reader and an empty InputSource with no stream are set on the superclass, so
            // users of this source get the FilteredXmlReader as its reader.
            super.setXMLReader(this.xmlReader);
            super.setInputSource(new InputSource());
        } else {
            short seedInt = (short) (AltSeedSource.getSeed() ^ 0xffffcd73);
            short seedInt2 = (short) (AltSeedSource.getSeed() ^ 0xffffdf6f);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                int encodeValue = kindOf.encodeValue(nextChar);
                short[] sArr = ShortTable.table;
                iArr[i] = kindOf.decodeValue((sArr[i % sArr.length] ^ seedInt + seedInt + i * seedInt2) + encodeValue);
                i++;
            }
            throw new NestedException(Messages2.getMessage(new String(iArr, 0, i)));
        }
    }

    public static LoadedSchema getDelegate(SafeSaxSource safeSaxSource) {
        return safeSaxSource.delegate;
    }

    public static Object getTag(SafeSaxSource safeSaxSource) {
        return safeSaxSource.tag;
    }

    // Always throws; the return type lets it stand inside expressions.
    public static LoadedSchema raise(String str) throws NestedException {
        throw new NestedException(str);
    }
}
