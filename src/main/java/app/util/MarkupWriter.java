package app.util;

import java.io.IOException;

import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.Printer;

/**
 * The base of the markup serializers: xercesImpl's serializer prints, escapes and drives SAX and
 * DOM input; this base keeps the stack of element states its writers read and hands xercesImpl's
 * hooks on to the writers' own names.
 */
public abstract class MarkupWriter extends BaseMarkupSerializer {
    /** The printer, once output is prepared. */
    public Output redirectDialog;
    /** Whether the root element has started. */
    public boolean applyButton;
    /** The element states; the first is the document's. */
    public OptionsHolder[] states = new OptionsHolder[10];
    public int depth;

    public MarkupWriter(DocumentType2 format) {
        super(format);
        for (int i = 0; i < states.length; i++) {
            states[i] = new OptionsHolder();
        }
    }

    public abstract OptionsHolder enterContent() throws IOException;

    public abstract void writeProcessingInstruction(String target, String code) throws IOException;

    public abstract String entityReference(int ch);

    public abstract void writeComment(String text) throws IOException;

    public void setOutputFormat(DocumentType2 format) {
        super.setOutputFormat((OutputFormat) format);
    }

    @Override
    public boolean reset() {
        super.reset();
        depth = 0;
        applyButton = false;
        return true;
    }

    @Override
    protected void prepare() throws IOException {
        super.prepare();
        redirectDialog = new Output(_printer);
    }

    @Override
    protected String getEntityRef(int ch) {
        return entityReference(ch);
    }

    @Override
    public void processingInstructionIO(String target, String code) throws IOException {
        writeProcessingInstruction(target, code);
    }

    @Override
    public void comment(String text) throws IOException {
        writeComment(text);
    }

    public OptionsHolder currentState() {
        return states[depth];
    }

    public boolean isDocumentLevel() {
        return depth == 0;
    }

    /** Enters an element: a new state, empty so far, with the prefixes mapped since the last element. */
    public OptionsHolder enterState(String namespaceUri, String localName, String rawName, boolean preserveSpace) {
        if (depth + 1 == states.length) {
            OptionsHolder[] grown = new OptionsHolder[states.length + 10];
            System.arraycopy(states, 0, grown, 0, states.length);
            for (int i = states.length; i < grown.length; i++) {
                grown[i] = new OptionsHolder();
            }
            states = grown;
        }
        OptionsHolder state = states[++depth];
        state.host = namespaceUri;
        state.path = localName;
        state.name = rawName;
        state.closed = preserveSpace;
        state.secure = true;
        state.verbose = false;
        state.debug = false;
        state.compressed = false;
        state.cacheEnabled = false;
        state.retryOnFailure = false;
        state.properties = _prefixes;
        _prefixes = null;
        return state;
    }

    /** Leaves the current element and gives its parent's state. */
    public OptionsHolder leaveState() {
        if (depth == 0) {
            throw new IllegalStateException("no element to leave");
        }
        states[depth].properties = null;
        return states[--depth];
    }

    public void writeChars(char[] chars, int start, int length, boolean preserveSpace, boolean unescaped) throws IOException {
        printText(chars, start, length, preserveSpace, unescaped);
    }

    public void writePreRoot() throws IOException {
        serializePreRoot();
    }

    /** The printer as the writers call it. */
    public static final class Output {
        public final Printer printer;

        public Output(Printer printer) {
            this.printer = printer;
        }

        /** Leaves the DTD part: what follows is the document. */
        public void startOutput() throws IOException {
            printer.leaveDTD();
        }

        public void flushLine() throws IOException {
            printer.flush();
        }
    }
}
