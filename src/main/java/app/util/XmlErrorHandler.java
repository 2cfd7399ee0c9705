/*
 * A SAX handler that prints recoverable parse errors to standard error, reporting at most
 * maxErrors of them per handler instance. The first error also prints a four-line header that
 * includes the current limit. Each reported error becomes one line built from a prefix, the system
 * id, the line number and the parser's message. Only error() is overridden, so warnings and fatal
 * errors keep DefaultHandler's behaviour.
 */
package app.util;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlErrorHandler extends DefaultHandler {

    /**
     * This limit is static and mutable, so changing it affects every instance, including one in
     * the middle of a parse.
     */
    public static int maxErrors = 10;
    /**
     * The count belongs to each instance, so a new handler starts reporting from zero.
     */
    public int errorCount = 0;

    @Override
    public void error(SAXParseException e) throws SAXException {
        // Once the limit is reached, further errors are dropped without throwing, and parsing
        // continues. With the default of 10, errors one to ten are printed and the eleventh onward
        // are ignored.
        if (errorCount >= maxErrors) {
            return;
        }
        // The header is printed once, before the first reported error, while the count is still
        // zero.
        if (errorCount == 0) {
            short key = (short) (KeyBase.get() ^ 0xffffbd5a);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                codes[i] = mapper.fromOffset(mapper.toOffset(codePoint) - (key ^ i));
                i++;
            }
            System.err.println(new String(codes, 0, i));
            short lineKey = (short) (KeyOrigin.get() ^ 0xffff8c20);
            short lineStep = (short) (KeyOrigin.get() ^ 0xffffd130);
            int[] lineCodes = new int["".length()];
            CodePointCursor lineCursor = new CodePointCursor("");
            int j = 0;
            while (lineCursor.hasNext()) {
                int codePoint = lineCursor.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                lineCodes[j] = mapper.fromOffset(mapper.toOffset(codePoint) - (j * lineStep ^ lineKey));
                j++;
            }
            System.err.println(new String(lineCodes, 0, j));
            // The third header line places the current maxErrors value between two pieces of
            // helper-built text.
            System.err.println(new StringBuffer()
                    .append(TextDecoder.decode("",
                    (short) (KeyOrigin.get() ^ 0xffffbb55), (short) (KeyOrigin.get() ^ 0xffffde2f))).append(maxErrors)
                    .append(TextUnmasker.unmask("",
                    (short) (KeyRoot.get() ^ 0xe14))).toString());
            System.err.println(TextUnscrambler.unscramble("",
                    (short) (KeyRoot.get() ^ 0x4354)));
        }
        String systemId = e.getSystemId();
        // When the parser gives no system id, a substitute string is built here; otherwise
        // StringBuffer would append the text "null".
        if (systemId == null) {
            short key = (short) (KeyOrigin.get() ^ 0xfffffc7c);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int offset = mapper.toOffset(codePoint);
                short[] masks = CipherTable.MASKS;
                codes[i] = mapper.fromOffset(offset - (masks[i % masks.length] ^ key + i));
                i++;
            }
            systemId = new String(codes, 0, i);
        }
        StringBuffer buffer = new StringBuffer();
        short prefixKey = (short) (KeySource.get() ^ 0xffffcc3f);
        int[] prefixCodes = new int["".length()];
        CodePointCursor prefixCursor = new CodePointCursor("");
        int p = 0;
        while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int offset = mapper.toOffset(codePoint);
            short[] masks = CipherTable.MASKS;
            prefixCodes[p] = mapper.fromOffset((masks[p % masks.length] ^ prefixKey + prefixKey + p) + offset);
            p++;
        }
        // The message starts with a prefix assembled from code points, followed by the system id.
        buffer.append(new String(prefixCodes, 0, p)).append(systemId);
        short numberKey = (short) (KeyStart.get() ^ 0x4a15);
        int[] numberCodes = new int["".length()];
        CodePointCursor numberCursor = new CodePointCursor("");
        int k = 0;
        while (numberCursor.hasNext()) {
            int codePoint = numberCursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            numberCodes[k] = mapper.fromOffset(numberKey + numberKey + numberKey + k + mapper.toOffset(codePoint));
            k++;
        }
        // getLineNumber may be -1 when the parser cannot tell the line; the value is appended as
        // is.
        String message = buffer.append(new String(numberCodes, 0, k)).append(e.getLineNumber())
                .append(TextDecoder.unwrap("", (short) (KeyStart.get() ^ 0xe69), (short) (KeyStart.get() ^ 0x123b)))
                .append(e.getMessage())
                .toString();
        System.err.println(message);
        // The count goes up only after the message is printed, so the check at the top counts
        // errors that were actually reported.
        errorCount++;
    }
}
