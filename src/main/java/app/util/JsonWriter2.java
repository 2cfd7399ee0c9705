package app.util;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

/** Writes a JSON (RFC 7159) value as a stream of tokens; names and values are escaped, HTML-safe on request. */
public class JsonWriter2 implements Closeable, Flushable {

    private static final String[] REPLACEMENT_CHARS;
    private static final String[] HTML_SAFE_REPLACEMENT_CHARS;

    static {
        REPLACEMENT_CHARS = new String[128];
        for (int i = 0; i <= 0x1f; i++) {
            REPLACEMENT_CHARS[i] = String.format("\\u%04x", i);
        }
        REPLACEMENT_CHARS['"'] = "\\\"";
        REPLACEMENT_CHARS['\\'] = "\\\\";
        REPLACEMENT_CHARS['\t'] = "\\t";
        REPLACEMENT_CHARS['\b'] = "\\b";
        REPLACEMENT_CHARS['\n'] = "\\n";
        REPLACEMENT_CHARS['\r'] = "\\r";
        REPLACEMENT_CHARS['\f'] = "\\f";
        HTML_SAFE_REPLACEMENT_CHARS = REPLACEMENT_CHARS.clone();
        HTML_SAFE_REPLACEMENT_CHARS['<'] = "\\u003c";
        HTML_SAFE_REPLACEMENT_CHARS['>'] = "\\u003e";
        HTML_SAFE_REPLACEMENT_CHARS['&'] = "\\u0026";
        HTML_SAFE_REPLACEMENT_CHARS['='] = "\\u003d";
        HTML_SAFE_REPLACEMENT_CHARS['\''] = "\\u0027";
    }

    private final Writer out;
    private int[] stack = new int[32];
    private int stackSize = 0;
    private String indent;
    private String separator = ":";
    private boolean lenient;
    private boolean htmlSafe;
    private String deferredName;
    private boolean serializeNulls = true;

    public JsonWriter2(Writer out) {
        if (out == null) throw new NullPointerException("out == null");
        this.out = out;
        push(JsonReader.EMPTY_DOCUMENT);
    }

    public final void setIndent(String indent) {
        if (indent.length() == 0) {
            this.indent = null;
            this.separator = ":";
        } else {
            this.indent = indent;
            this.separator = ": ";
        }
    }

    public final void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    public boolean isLenient() {
        return lenient;
    }

    public final void setHtmlSafe(boolean htmlSafe) {
        this.htmlSafe = htmlSafe;
    }

    public final boolean isHtmlSafe() {
        return htmlSafe;
    }

    public final void setSerializeNulls(boolean serializeNulls) {
        this.serializeNulls = serializeNulls;
    }

    public final boolean getSerializeNulls() {
        return serializeNulls;
    }

    public JsonWriter2 beginArray() throws IOException {
        writeDeferredName();
        return open(JsonReader.EMPTY_ARRAY, '[');
    }

    public JsonWriter2 endArray() throws IOException {
        return close(JsonReader.EMPTY_ARRAY, JsonReader.NONEMPTY_ARRAY, ']');
    }

    public JsonWriter2 beginObject() throws IOException {
        writeDeferredName();
        return open(JsonReader.EMPTY_OBJECT, '{');
    }

    public JsonWriter2 endObject() throws IOException {
        return close(JsonReader.EMPTY_OBJECT, JsonReader.NONEMPTY_OBJECT, '}');
    }

    private JsonWriter2 open(int empty, char openBracket) throws IOException {
        beforeValue();
        push(empty);
        out.write(openBracket);
        return this;
    }

    private JsonWriter2 close(int empty, int nonempty, char closeBracket) throws IOException {
        int context = peek();
        if (context != nonempty && context != empty) throw new IllegalStateException("Nesting problem.");
        if (deferredName != null) throw new IllegalStateException("Dangling name: " + deferredName);
        stackSize--;
        if (context == nonempty) newline();
        out.write(closeBracket);
        return this;
    }

    private void push(int newTop) {
        if (stackSize == stack.length) stack = Arrays.copyOf(stack, stackSize * 2);
        stack[stackSize++] = newTop;
    }

    private int peek() {
        if (stackSize == 0) throw new IllegalStateException("JsonWriter is closed.");
        return stack[stackSize - 1];
    }

    private void replaceTop(int topOfStack) {
        stack[stackSize - 1] = topOfStack;
    }

    /** Writes a property name; the next call writes its value. */
    public JsonWriter2 name(String name) throws IOException {
        if (name == null) throw new NullPointerException("name == null");
        if (deferredName != null) throw new IllegalStateException();
        if (stackSize == 0) throw new IllegalStateException("JsonWriter is closed.");
        deferredName = name;
        return this;
    }

    private void writeDeferredName() throws IOException {
        if (deferredName != null) {
            beforeName();
            string(deferredName);
            deferredName = null;
        }
    }

    public JsonWriter2 value(String value) throws IOException {
        if (value == null) return nullValue();
        writeDeferredName();
        beforeValue();
        string(value);
        return this;
    }

    /** Writes {@code value} as is, without escaping: it must be valid JSON. */
    public JsonWriter2 jsonValue(String value) throws IOException {
        if (value == null) return nullValue();
        writeDeferredName();
        beforeValue();
        out.append(value);
        return this;
    }

    public JsonWriter2 nullValue() throws IOException {
        if (deferredName != null) {
            if (serializeNulls) {
                writeDeferredName();
            } else {
                deferredName = null;
                return this;
            }
        }
        beforeValue();
        out.write("null");
        return this;
    }

    public JsonWriter2 value(boolean value) throws IOException {
        writeDeferredName();
        beforeValue();
        out.write(value ? "true" : "false");
        return this;
    }

    public JsonWriter2 value(Boolean value) throws IOException {
        if (value == null) return nullValue();
        return value(value.booleanValue());
    }

    public JsonWriter2 writeBoolean(boolean value) throws IOException {
        return value(value);
    }

    public JsonWriter2 value(double value) throws IOException {
        writeDeferredName();
        if (!lenient && (Double.isNaN(value) || Double.isInfinite(value))) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        beforeValue();
        out.append(Double.toString(value));
        return this;
    }

    public JsonWriter2 value(long value) throws IOException {
        writeDeferredName();
        beforeValue();
        out.write(Long.toString(value));
        return this;
    }

    public JsonWriter2 value(Number value) throws IOException {
        if (value == null) return nullValue();
        writeDeferredName();
        String string = value.toString();
        if (string.equals("-Infinity") || string.equals("Infinity") || string.equals("NaN")) {
            if (!lenient) throw new IllegalArgumentException("Numeric values must be finite, but was " + string);
        }
        beforeValue();
        out.append(string);
        return this;
    }

    public JsonWriter2 writeNumber(Number value) throws IOException {
        return value(value);
    }

    @Override
    public void flush() throws IOException {
        if (stackSize == 0) throw new IllegalStateException("JsonWriter is closed.");
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
        int size = stackSize;
        if (size > 1 || (size == 1 && stack[size - 1] != JsonReader.NONEMPTY_DOCUMENT)) {
            throw new IOException("Incomplete document");
        }
        stackSize = 0;
    }

    private void string(String value) throws IOException {
        String[] replacements = htmlSafe ? HTML_SAFE_REPLACEMENT_CHARS : REPLACEMENT_CHARS;
        out.write('"');
        int last = 0;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            String replacement;
            if (c < 128) {
                replacement = replacements[c];
                if (replacement == null) continue;
            } else if (c == '\u2028') {
                replacement = "\\u2028";
            } else if (c == '\u2029') {
                replacement = "\\u2029";
            } else {
                continue;
            }
            if (last < i) out.write(value, last, i - last);
            out.write(replacement);
            last = i + 1;
        }
        if (last < length) out.write(value, last, length - last);
        out.write('"');
    }

    private void newline() throws IOException {
        if (indent == null) return;
        out.write('\n');
        for (int i = 1, size = stackSize; i < size; i++) out.write(indent);
    }

    private void beforeName() throws IOException {
        int context = peek();
        if (context == JsonReader.NONEMPTY_OBJECT) {
            out.write(',');
        } else if (context != JsonReader.EMPTY_OBJECT) {
            throw new IllegalStateException("Nesting problem.");
        }
        newline();
        replaceTop(JsonReader.DANGLING_NAME);
    }

    private void beforeValue() throws IOException {
        switch (peek()) {
            case JsonReader.NONEMPTY_DOCUMENT:
                if (!lenient) throw new IllegalStateException("JSON must have only one top-level value.");
                // fall-through
            case JsonReader.EMPTY_DOCUMENT:
                replaceTop(JsonReader.NONEMPTY_DOCUMENT);
                break;
            case JsonReader.EMPTY_ARRAY:
                replaceTop(JsonReader.NONEMPTY_ARRAY);
                newline();
                break;
            case JsonReader.NONEMPTY_ARRAY:
                out.append(',');
                newline();
                break;
            case JsonReader.DANGLING_NAME:
                out.append(separator);
                replaceTop(JsonReader.NONEMPTY_OBJECT);
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }
}
