/*
 * Reads and writes two attributes of an HTML DOM element as a title and a subtitle, with the title
 * held to at most one character on both read and write. Each attribute name is produced at call
 * time from encoded text and keys derived from seed values, so a getter and its setter address the
 * same attribute only when both derive the same name.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class AttributeElement2 extends BaseHtmlElement implements TitledSettings {
    public static final long serialVersionUID = -621849164029630762L;

    public AttributeElement2(HTMLDocumentImpl htmlDocument, String namespaceURI) {
        super(htmlDocument, namespaceURI);
    }

    @Override // app.util.TitledSettings
    public String getTitle() {
        String ret = getAttribute(LegacyUtils.decodeStringKeyed("",(short)(SeedHolder.getSeedInt() ^ 0xffffe927),(short)(SeedHolder.getSeedInt() ^ 0xfffffd3f)));
        // Keeps only the first character, e.g. "Ab" becomes "A"; null, empty and one-character
        // values are returned unchanged.
        if (ret != null && ret.length() > 1) {
            ret = ret.substring(0, 1);
        }
        return ret;
    }

    @Override // app.util.TitledSettings
    public void setTitle(String title) {
        // Applies the same one-character cap before storing, so a value written through this
        // method holds at most one character.
        if (title != null && title.length() > 1) {
            title = title.substring(0, 1);
        }
        // Both keys depend on the seed read at call time, so the decoded name follows that seed.
        short key1 = (short) (SeedSource.getSeed() ^ 0x550a);
        short key2 = (short) (SeedSource.getSeed() ^ 0x3694);
        // build the attribute name from the encoded characters
        int[] out = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShift shift = CharShift.of(codePoint);
            // Java binds multiplication tighter than XOR, so the shift is (i * key2) ^ key1; for i
            // = 2, key2 = 3 and key1 = 1 that is 6 ^ 1 = 7.
            out[i] = shift.fromValue(shift.toValue(codePoint) - (i * key2 ^ key1));
            i++;
        }
        // Only the first i filled entries form the name, so the decoded count, not the array
        // length, sets the string length.
        setAttribute(new String(out, 0, i), title);
    }

    @Override // app.util.TitledSettings
    public String getSubtitle() {
        return getAttribute(AppUtils.decodeStringOffset("",(short)(KeyProviderC.seed() ^ 0xffff89a2)));
    }

    @Override // app.util.TitledSettings
    public void setSubtitle(String subtitle) {
        short key1 = (short) (SeedGenerator.getSeed() ^ 0xffffa84c);
        short key2 = (short) (SeedGenerator.getSeed() ^ 0xffffae8b);
        // build the attribute name from the encoded characters
        int[] out = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShift shift = CharShift.of(codePoint);
            // Here the offset is key2 - key1 - i, so it drops by one per position: key2 - key1 at
            // i = 0, one less at i = 1.
            out[i] = shift.fromValue(shift.toValue(codePoint) - (key1 + i) + key2);
            i++;
        }
        setAttribute(new String(out, 0, i), subtitle);
    }
}
