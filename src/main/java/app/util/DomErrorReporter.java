/*
 * Turns parser reports into DOMError records and, in its DOMErrorHandler role, prints DOMErrors to
 * a writer. warning, error and fatalError fill one shared ErrorInfo with severity 1, 2 or 3, the
 * located error, a type, the message and, when a locator exists, the position and currentNode,
 * then pass it to handler if one is set. Because that ErrorInfo is reused, each report overwrites
 * the last, so a handler that keeps one must copy its fields. handleError prints a report and
 * returns continueOnError.
 */
package app.util;

import java.io.PrintWriter;

import org.w3c.dom.DOMError;
import org.w3c.dom.DOMErrorHandler;
import org.w3c.dom.DOMLocator;
import org.w3c.dom.Node;

public class DomErrorReporter implements ErrorSink, DOMErrorHandler {
    /**
     * Single record reused by all three report methods and passed to handler each time.
     */
    public final ErrorInfo errorInfo = new ErrorInfo();
    public DOMErrorHandler handler;
    /**
     * Set by callers; recorded as the related node of every later report until it is changed.
     */
    public Node currentNode;
    /**
     * Starts true and is what handleError returns.
     */
    public boolean continueOnError = true;
    public PrintWriter writer;
    /**
     * Reused lookup key for LookupTable2; fatalError overwrites its two values on each call.
     */
    public final LookupKey parseState = new LookupKey(null, null);

    public DomErrorReporter() {
        // With this constructor, printError output goes to System.err.
        this.writer = new PrintWriter(System.err);
    }

    public DomErrorReporter(DOMErrorHandler handler) {
        this.handler = handler;
    }

    public DOMErrorHandler getHandler() {
        return this.handler;
    }

    public void setHandler(DOMErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void warning(String str, String str2, LocatedError locatedError) throws WrappedException5 {
        // warning and error differ only in severity; both store str2 as the type unchanged, with
        // no lookup.
        this.errorInfo.severity = (short) 1;
        this.errorInfo.error = locatedError;
        this.errorInfo.type = str2;
        ErrorInfo errorInfo = this.errorInfo;
        String message = locatedError.getMessage();
        // The same message text fills both message and diagnostic.
        errorInfo.message = message;
        errorInfo.diagnostic = message;
        LocatorInfo locatorInfo = this.errorInfo.locator;
        // Without a locator no position or related node is recorded, but the report is still
        // forwarded.
        if (locatorInfo != null) {
            locatorInfo.lineNumber = locatedError.getLineNumber();
            locatorInfo.columnNumber = locatedError.getColumnNumber();
            locatorInfo.byteOffset = locatedError.getByteOffset();
            locatorInfo.utf16Offset = locatedError.getUtf16Offset();
            locatorInfo.relatedNode = this.currentNode;
        }
        // With no handler set, the report is built but goes nowhere.
        if (this.handler != null) {
            this.handler.handleError(this.errorInfo);
        }
    }

    @Override
    public void error(String str, String str2, LocatedError locatedError) throws WrappedException5 {
        this.errorInfo.severity = (short) 2;
        this.errorInfo.error = locatedError;
        this.errorInfo.type = str2;
        ErrorInfo errorInfo = this.errorInfo;
        String message = locatedError.getMessage();
        errorInfo.message = message;
        errorInfo.diagnostic = message;
        LocatorInfo locatorInfo = this.errorInfo.locator;
        if (locatorInfo != null) {
            locatorInfo.lineNumber = locatedError.getLineNumber();
            locatorInfo.columnNumber = locatedError.getColumnNumber();
            locatorInfo.byteOffset = locatedError.getByteOffset();
            locatorInfo.utf16Offset = locatedError.getUtf16Offset();
            locatorInfo.relatedNode = this.currentNode;
        }
        if (this.handler != null) {
            this.handler.handleError(this.errorInfo);
        }
    }

    @Override
    public void fatalError(String str, String str2, LocatedError locatedError) throws WrappedException5 {
        this.errorInfo.severity = (short) 3;
        this.errorInfo.error = locatedError;
        // Only fatal errors map their type: the pair (str, str2) is looked up in LookupTable2, and
        // str2 is used when the lookup returns null.
        this.parseState.setValues(str, str2);
        String lookup = LookupTable2.lookup(this.parseState);
        ErrorInfo errorInfo = this.errorInfo;
        if (lookup == null) {
            lookup = str2;
        }
        errorInfo.type = lookup;
        ErrorInfo errorInfo2 = this.errorInfo;
        String message = locatedError.getMessage();
        errorInfo2.message = message;
        errorInfo2.diagnostic = message;
        LocatorInfo locatorInfo = this.errorInfo.locator;
        if (locatorInfo != null) {
            locatorInfo.lineNumber = locatedError.getLineNumber();
            locatorInfo.columnNumber = locatedError.getColumnNumber();
            locatorInfo.byteOffset = locatedError.getByteOffset();
            locatorInfo.utf16Offset = locatedError.getUtf16Offset();
            locatorInfo.relatedNode = this.currentNode;
        }
        if (this.handler != null) {
            this.handler.handleError(this.errorInfo);
        }
    }

    // Prints the error with its location to the writer; any severity other than 1 or 2 stops further processing.
    private void printError(DOMError error) {
        // Output order is marker, severity label, a separator, the location if any, then the
        // delimiter and message, all on one line flushed at the end.
        short severity = error.getSeverity();
        PrintWriter out = this.writer;
        String marker = StringCipher.unmask("", (short) (SeedProvider.value() ^ 0xffffe8a8), (short) (SeedProvider.value() ^ 0xffffce5e));
        out.print(marker);
        PrintWriter severityOut;
        String severityText;
        if (severity == 1) {
            severityOut = this.writer;
            short key = (short) (SaltProvider.value() ^ 0x2d78);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.encode(key + i + codec.decode(codePoint));
                i++;
            }
            severityText = new String(chars, 0, i);
            severityOut.print(severityText);
        } else if (severity != 2) {
            PrintWriter fatalOut = this.writer;
            short key = (short) (MaskProvider.value() ^ 0xffffb6a1);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.encode((key ^ i) + codec.decode(codePoint));
                i++;
            }
            fatalOut.print(new String(chars, 0, i));
            // Nothing here sets this back to true, so every later handleError call also returns
            // false.
            this.continueOnError = false;
        } else {
            severityOut = this.writer;
            short key = (short) (NonceProvider.value() ^ 0xfffff10b);
            short step = (short) (NonceProvider.value() ^ 0xffffcb5d);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = ShuffleTable.keys;
                chars[i] = codec.encode((table[i % table.length] ^ key + key + i * step) + decoded);
                i++;
            }
            severityText = new String(chars, 0, i);
            severityOut.print(severityText);
        }
        this.writer.print(TextCipher.unmask("", (short) (SaltProvider.value() ^ 0xe88)));
        DOMLocator location = error.getLocation();
        String delimiter = LiteralCipher.decode("", (short) (OffsetProvider.value() ^ 0xffffa9ea));
        // With no locator, only the delimiter and message follow the separator.
        if (location != null) {
            // Line, column and byte offset are joined by the same delimiter that is later printed
            // before the message.
            this.writer.print(location.getLineNumber());
            this.writer.print(delimiter);
            this.writer.print(location.getColumnNumber());
            this.writer.print(delimiter);
            this.writer.print(location.getByteOffset());
            PrintWriter offsetOut = this.writer;
            short key = (short) (OffsetProvider.value() ^ 0xffff9cad);
            short step = (short) (OffsetProvider.value() ^ 0xffffbfca);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.encode((i * step ^ key) + codec.decode(codePoint));
                i++;
            }
            offsetOut.print(new String(chars, 0, i));
            this.writer.print(location.getUtf16Offset());
            Node relatedNode = location.getRelatedNode();
            if (relatedNode != null) {
                // The related node's name is printed after the same marker that opened the line.
                this.writer.print(marker);
                this.writer.print(relatedNode.getNodeName());
                this.writer.print(SymbolCipher.decode("", (short) (OffsetProvider.value() ^ 0xffffc716), (short) (OffsetProvider.value() ^ 0xfffff961)));
            }
            String uri = location.getUri();
            if (uri != null) {
                // Only the part after the last '/' is shown: for file:/docs/a.xml this is a.xml,
                // and a URI without '/' is printed whole.
                int lastIndexOf = uri.lastIndexOf(47);
                String fileName = lastIndexOf != -1 ? uri.substring(lastIndexOf + 1) : uri;
                this.writer.print(TextCipher.unshuffle("", (short) (TweakProvider.value() ^ 0x6cd8), (short) (TweakProvider.value() ^ 0x594c)));
                this.writer.print(fileName);
            }
        }
        this.writer.print(delimiter);
        this.writer.print(error.getMessage());
        this.writer.println();
        // Flushing makes each report appear at once, even on a buffered writer.
        this.writer.flush();
    }

    @Override
    public boolean handleError(DOMError error) {
        printError(error);
        // After a severity other than 1 or 2 this is false, which under DOMErrorHandler tells the
        // caller to stop processing.
        return this.continueOnError;
    }
}
