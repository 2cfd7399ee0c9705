/*
 * Supplies one shared DOM implementation, returned by getDomImplementation, whose handler and
 * reader factories create a new object on each call. Writer creation has no implementation and
 * always ends in a DOMException.
 */
package app.util;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;

public class XmlDomFactory extends XmlDomImplementation implements ChannelFactory {

    public static XmlDomFactory INSTANCE2 = new XmlDomFactory();

    public static DOMImplementation getDomImplementation() {
        return INSTANCE2;
    }

    @Override
    public DomNode newHandler(boolean isSOAP) {
        // Each call returns a new UnsupportedNode carrying the isSOAP flag.
        return new UnsupportedNode(isSOAP);
    }

    @Override
    public DomReader newReader() {
        return new DefaultDomReader();
    }

    /**
     * Not supported; always throws a NOT_SUPPORTED_ERR DOMException.
     */
    @Override
    public ASModelSerializer newWriter() {
        String messageSource = PairKeyDecoder.decodeMasked("", (short) (SaltSeed.value() ^ 0xffffb7c8), (short) (SaltSeed.value() ^ 0xfffffa51));
        short key = (short) (NonceSeed.value() ^ 0xffffa507);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + count));
            count++;
        }
        // LocaleMessages looks up the text using the source and the key decoded above, with null
        // as its last argument.
        String message = LocaleMessages.getString(messageSource, new String(codes, 0, count), null);
        // NOT_SUPPORTED_ERR is the code that lets callers tell this failure apart from other DOM
        // errors.
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, message);
    }


}
