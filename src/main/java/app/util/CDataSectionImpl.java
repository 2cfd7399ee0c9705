/*
 * A DOM CDATA section node built on the shared text-node base. It reports CDATA_SECTION_NODE as
 * its type and builds its node name from a stored code-point sequence each time the name is asked
 * for.
 */
package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.CDATASection;

public class CDataSectionImpl extends TextNode implements CDATASection {

    /**
     * Serialization version.
     */
    public static final long serialVersionUID = 2372071297878177780L;

    public CDataSectionImpl(final CoreDocumentImpl ownerDoc, final String data) {
        super (ownerDoc, data);
    }

    @Override public String getNodeName() {
        // decode the stored name
        short base = (short) (SeedProvider.seedValue() ^ 0xffffe1e0);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[n] = codec.encode(codec.decode(codePoint) - (base + base + base + n));
            n++;
        }
        return new String(chars, 0, n);
    }

    @Override public short getNodeType() {
        return CDATA_SECTION_NODE;
    }

}
