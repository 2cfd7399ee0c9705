/*
 * Singleton DOM implementation that builds Xerces PSVI documents. createDocument rejects a doctype
 * that another document already owns. Otherwise it creates a document with that doctype and
 * appends one root element built from the namespace and qualified name. hasFeature accepts
 * whatever the base accepts, plus one extra feature name compared without regard to case.
 */
package app.util;

import org.apache.xerces.dom.PSVIDocumentImpl;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

public class XmlDomImplementation2 extends DomImplementationBase {
    /**
     * The field is public and not final, so reassigning it changes what getInstance returns.
     */
    public static XmlDomImplementation2 INSTANCE = new XmlDomImplementation2();

    public static DOMImplementation getInstance() {
        return INSTANCE;
    }

    @Override
    public Document createDocument(String ns, String root, DocumentType docType) throws DOMException {
        PSVIDocumentImpl doc;

        // A document type that already belongs to a document cannot be reused.
        if (docType != null && docType.getOwnerDocument() != null) {

            // The message is built one character at a time with a seed-derived key, then looked up
            // through LocaleMessages.
            short key = (short) (DeviceSeedSource.seedValue() ^ 0x430f);
            int[] codes = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasMore()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[index] = codec.encode(key + key + index + codec.decode(ch));
                index++;
            }

            String message = LocaleMessages.getString(new String(codes, 0, index),
                    StringDecoder.decode("", (short) (SeedProvider.seedValue() ^ 0xffffa1a9)), null);
            // Code 4 is WRONG_DOCUMENT_ERR in the DOM standard.
            throw new DOMException((short) 4, message);
        }

        doc = new PSVIDocumentImpl(docType);
        Element e = doc.createElementNS(ns, root);
        doc.appendChild(e);
        return doc;
    }


    @Override
    public boolean hasFeature(String feature, String version) {
        if (!super.hasFeature(feature, version)) {

            short key = (short) (SeedProvider.seedValue() ^ 0xffffc38b);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasMore()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int decoded = codec.decode(ch);
                short[] table = ShortTable.table;
                // Each code xors a ShortTable entry, cycling through the table by position, with
                // twice the key plus the position.
                codes[index] = codec.encode((table[index % table.length] ^ key + key + index) + decoded);
                index++;
            }

            // Once the base check has failed, the answer rests only on this case-insensitive name
            // match, and version is ignored.
            if (!feature.equalsIgnoreCase(new String(codes, 0, index))) {
                return false;
            }
        }
        return true;
    }


}
