package app.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

import org.w3c.dom.Node;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * Basic implementation of a {@link SourceLocation2}.
 */
public class SourceLocation3 implements SourceLocation2 {
    // ------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------

    /** The system id. */
    public URL systemId = null;

    /** The character offset. */
    public int charOffset = -1;

    /** The line number. */
    public int lineNumber = -1;

    /** The column number. */
    public int columnNumber = -1;

    /** The incorrect data. */
    public Object data = null;

    /** The node where the problem occurred. */
    public Node node = null;

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    /**
     * Create a SourceLocation with all values set to
     * <code>null</code> and -1.
     */
    public SourceLocation3() {
    }

    /**
     * Create a location from a SAX locator object.
     * 
     * @param locator
     *            the SAX locator, must not be <code>null</code>
     * @throws IllegalArgumentException
     *             if no locator object is supplied.
     */
    public SourceLocation3(Locator locator) {
        super();

        // a locator is required
        if (locator == null) {
            throw new IllegalArgumentException(Messages.format(
                    StringDecoderC.decodeWithKeys("",
                            (short) (SeededRandom.nextInt() ^ 0xffff959d), (short) (SeededRandom.nextInt() ^ 0xffffd93a)),
                    CharShiftDecoder.decode("", (short) (SeedRegister.value() ^ 0xffff80e8))));
        }

        this.systemId = toUrl(locator.getSystemId());
        this.columnNumber = locator.getColumnNumber();
        this.lineNumber = locator.getLineNumber();
    }

    /**
     * Create a location from a SAX parse exception.
     * 
     * @param exception
     *            the parse exception, must not be <code>null</code>
     * @throws IllegalArgumentException
     *             if no exception is supplied.
     */
    public SourceLocation3(SAXParseException exception) {
        super();

        // the exception may not be null
        if (exception == null) {
            throw new IllegalArgumentException(
                    Messages.format(PairKeyDecoder.decodeMixed("",
                            (short) (DeviceSeedSource.getSeed() ^ 0x6ab0), (short) (DeviceSeedSource.getSeed() ^ 0xeed)),
                            StringFormatter.decodeXor("", (short) (SeedRegister.value() ^ 0xffffaa1c))));
        }

        this.systemId = toUrl(exception.getSystemId());
        this.columnNumber = exception.getColumnNumber();
        this.lineNumber = exception.getLineNumber();
    }

    /**
     * Create a location from a DOM <em>Node</em>.
     */
    public SourceLocation3(Node node) {
        super();
        if (node != null) {
            this.node = node;
        } else {
            short key = (short) (SeededRandom.nextInt() ^ 0xffffe43a);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.of(ch);
                int code = codec.toCode(ch);
                short[] table = KeyTable.values;
                codes[length] = codec.fromCode((table[length % table.length] ^ key + key + length) + code);
                length++;
            }
            String message = Messages.format(new String(codes, 0, length),
                    KeyedDecoder.decode("", (short) (ConfigSeedSource.getSeed() ^ 0xfffffe14)));
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Create a location holding incorrect data.
     * 
     * @param data
     *            an object containing the incorrect data
     */
    public SourceLocation3(Object data) {
        super();

        // a null value is useless here
        if (data == null) {
            throw new IllegalArgumentException(Messages.format(
                    TableDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xfffffbce)),
                    TableDecoder.decodeMixed("", (short) (SeedRegister.value() ^ 0xffff827f))));
        }

        this.data = data;
    }

    /**
     * Create a URL from an URI string.
     * 
     * @param uriString
     *            the string representation of an URI
     * @return the URL or <code>null</code> if the URI is faulty
     */
    public static URL toUrl(String uriString) {
        URL url = null;

        try {
            url = new URL(uriString);
        } catch (MalformedURLException ex) {
            // ignore this
        }

        return url;
    }

    // ------------------------------------------------------------------------
    // Implementation of SourceLocation2
    // ------------------------------------------------------------------------

    @Override
    public URL getSystemId() {
        return this.systemId;
    }

    /**
     * Set the system id information.
     * 
     * @param newSystemId
     *            The system id to set.
     */
    public void setSystemId(URL newSystemId) {
        this.systemId = newSystemId;
    }

    @Override
    public int getOffset() {
        return this.charOffset;
    }

    /**
     * Set the character offset.
     * 
     * @param newCharOffset
     *            The character offset.
     */
    public void setCharOffset(int newCharOffset) {
        this.charOffset = newCharOffset;
    }

    @Override
    public int getLineNumber() {
        return this.lineNumber;
    }

    /**
     * Set the line number.
     * 
     * @param newLineNumber
     *            The line number.
     */
    public void setLineNumber(int newLineNumber) {
        this.lineNumber = newLineNumber;
    }

    @Override
    public int getColumnNumber() {
        return this.columnNumber;
    }

    /**
     * Set the column number.
     * 
     * @param newColumnNumber
     *            The column number.
     */
    public void setColumnNumber(int newColumnNumber) {
        this.columnNumber = newColumnNumber;
    }

    @Override
    public Object getSource() {
        Object result = this.data;
        return result;
    }

    /**
     * Set the incorrect data.
     * 
     * @param newData
     *            set the incorrect data to the specified object.
     */
    public void setData(Object newData) {
        this.data = newData;
    }

    @Override
    public Node getNode() {
        Node result = this.node;

        return result;
    }

    /**
     * Set the node where the problem occurred.
     * 
     * @param newNode
     *            The node.
     */
    public void setNode(Node newNode) {
        this.node = newNode;
    }

    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------

    /**
     * Return a String representation of the location.
     * 
     * @return The message as a String
     */
    @Override
    public String toString() {
        Object[] args = new Object[] { this.getNode(), this.getSource(),
                this.getSystemId(), String.valueOf(this.getLineNumber()),
                String.valueOf(this.getColumnNumber()),
                String.valueOf(this.getOffset()) };

        return MessageFormat.format(StringFormatter.decodeShift("",
                (short) (SeededRandom.nextInt() ^ 0xffffc138)), args);
    }
}
