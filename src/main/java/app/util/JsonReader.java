package app.util;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * Reads a JSON (RFC 7159) value as a stream of tokens, depth first. Strict by default; lenient mode accepts
 * comments, unquoted names and strings, single quotes, ';' and '=>' separators and more than one top-level value.
 */
public class JsonReader implements Closeable {

    private static final long MIN_INCOMPLETE_INTEGER = Long.MIN_VALUE / 10;

    public static final int PEEKED_NONE = 0;
    public static final int PEEKED_BEGIN_OBJECT = 1;
    public static final int PEEKED_END_OBJECT = 2;
    public static final int PEEKED_BEGIN_ARRAY = 3;
    public static final int PEEKED_END_ARRAY = 4;
    public static final int PEEKED_TRUE = 5;
    public static final int PEEKED_FALSE = 6;
    public static final int PEEKED_NULL = 7;
    public static final int PEEKED_SINGLE_QUOTED = 8;
    public static final int PEEKED_DOUBLE_QUOTED = 9;
    public static final int PEEKED_UNQUOTED = 10;
    /** When a name has been read as a value (map keys). */
    public static final int PEEKED_BUFFERED = 11;
    public static final int PEEKED_SINGLE_QUOTED_NAME = 12;
    public static final int PEEKED_DOUBLE_QUOTED_NAME = 13;
    public static final int PEEKED_UNQUOTED_NAME = 14;
    public static final int PEEKED_LONG = 15;
    public static final int PEEKED_NUMBER = 16;
    public static final int PEEKED_EOF = 17;

    private static final int NUMBER_CHAR_NONE = 0;
    private static final int NUMBER_CHAR_SIGN = 1;
    private static final int NUMBER_CHAR_DIGIT = 2;
    private static final int NUMBER_CHAR_DECIMAL = 3;
    private static final int NUMBER_CHAR_FRACTION_DIGIT = 4;
    private static final int NUMBER_CHAR_EXP_E = 5;
    private static final int NUMBER_CHAR_EXP_SIGN = 6;
    private static final int NUMBER_CHAR_EXP_DIGIT = 7;

    static final int EMPTY_ARRAY = 1;
    static final int NONEMPTY_ARRAY = 2;
    static final int EMPTY_OBJECT = 3;
    static final int DANGLING_NAME = 4;
    static final int NONEMPTY_OBJECT = 5;
    static final int EMPTY_DOCUMENT = 6;
    static final int NONEMPTY_DOCUMENT = 7;
    static final int CLOSED = 8;

    private final Reader in;
    private boolean lenient = false;
    private static final int BUFFER_SIZE = 1024;
    private final char[] buffer = new char[BUFFER_SIZE];
    private int pos = 0;
    private int limit = 0;
    private int lineNumber = 0;
    private int lineStart = 0;

    /** The token looked at but not consumed: one of the PEEKED_ constants, or PEEKED_NONE. */
    public int peeked = PEEKED_NONE;
    private long peekedLong;
    private int peekedNumberLength;
    private String peekedString;

    private int[] stack = new int[32];
    private int stackSize = 0;
    private String[] pathNames = new String[32];
    private int[] pathIndices = new int[32];

    public JsonReader(Reader in) {
        if (in == null) throw new NullPointerException("in == null");
        this.in = in;
        stack[stackSize++] = EMPTY_DOCUMENT;
    }

    public final void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    public final boolean isLenient() {
        return lenient;
    }

    public void beginArray() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        if (p == PEEKED_BEGIN_ARRAY) {
            push(EMPTY_ARRAY);
            pathIndices[stackSize - 1] = 0;
            peeked = PEEKED_NONE;
        } else {
            throw unexpected("BEGIN_ARRAY");
        }
    }

    public void endArray() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        if (p == PEEKED_END_ARRAY) {
            stackSize--;
            pathIndices[stackSize - 1]++;
            peeked = PEEKED_NONE;
        } else {
            throw unexpected("END_ARRAY");
        }
    }

    public void beginObject() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        if (p == PEEKED_BEGIN_OBJECT) {
            push(EMPTY_OBJECT);
            peeked = PEEKED_NONE;
        } else {
            throw unexpected("BEGIN_OBJECT");
        }
    }

    public void endObject() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        if (p == PEEKED_END_OBJECT) {
            stackSize--;
            pathNames[stackSize] = null;
            pathIndices[stackSize - 1]++;
            peeked = PEEKED_NONE;
        } else {
            throw unexpected("END_OBJECT");
        }
    }

    private IllegalStateException unexpected(String expected) throws IOException {
        return new IllegalStateException("Expected " + expected + " but was " + peek() + locationString());
    }

    public boolean hasNext() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        return p != PEEKED_END_OBJECT && p != PEEKED_END_ARRAY && p != PEEKED_EOF;
    }

    public JsonToken peek() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        switch (p) {
            case PEEKED_BEGIN_OBJECT: return JsonToken.BEGIN_OBJECT;
            case PEEKED_END_OBJECT: return JsonToken.END_OBJECT;
            case PEEKED_BEGIN_ARRAY: return JsonToken.BEGIN_ARRAY;
            case PEEKED_END_ARRAY: return JsonToken.END_ARRAY;
            case PEEKED_SINGLE_QUOTED_NAME:
            case PEEKED_DOUBLE_QUOTED_NAME:
            case PEEKED_UNQUOTED_NAME: return JsonToken.NAME;
            case PEEKED_TRUE:
            case PEEKED_FALSE: return JsonToken.BOOLEAN;
            case PEEKED_NULL: return JsonToken.NULL;
            case PEEKED_SINGLE_QUOTED:
            case PEEKED_DOUBLE_QUOTED:
            case PEEKED_UNQUOTED:
            case PEEKED_BUFFERED: return JsonToken.STRING;
            case PEEKED_LONG:
            case PEEKED_NUMBER: return JsonToken.NUMBER;
            case PEEKED_EOF: return JsonToken.END_DOCUMENT;
            default: throw new AssertionError();
        }
    }

    /** Reads the next token's kind into {@link #peeked} and returns it. */
    public int doPeek() throws IOException {
        int peekStack = stack[stackSize - 1];
        if (peekStack == EMPTY_ARRAY) {
            stack[stackSize - 1] = NONEMPTY_ARRAY;
        } else if (peekStack == NONEMPTY_ARRAY) {
            int c = nextNonWhitespace(true);
            switch (c) {
                case ']': return peeked = PEEKED_END_ARRAY;
                case ';': checkLenient(); // fall-through
                case ',': break;
                default: throw syntaxError("Unterminated array");
            }
        } else if (peekStack == EMPTY_OBJECT || peekStack == NONEMPTY_OBJECT) {
            stack[stackSize - 1] = DANGLING_NAME;
            if (peekStack == NONEMPTY_OBJECT) {
                int c = nextNonWhitespace(true);
                switch (c) {
                    case '}': return peeked = PEEKED_END_OBJECT;
                    case ';': checkLenient(); // fall-through
                    case ',': break;
                    default: throw syntaxError("Unterminated object");
                }
            }
            int c = nextNonWhitespace(true);
            switch (c) {
                case '"': return peeked = PEEKED_DOUBLE_QUOTED_NAME;
                case '\'':
                    checkLenient();
                    return peeked = PEEKED_SINGLE_QUOTED_NAME;
                case '}':
                    if (peekStack != NONEMPTY_OBJECT) return peeked = PEEKED_END_OBJECT;
                    throw syntaxError("Expected name");
                default:
                    checkLenient();
                    pos--;
                    if (isLiteral((char) c)) return peeked = PEEKED_UNQUOTED_NAME;
                    throw syntaxError("Expected name");
            }
        } else if (peekStack == DANGLING_NAME) {
            stack[stackSize - 1] = NONEMPTY_OBJECT;
            int c = nextNonWhitespace(true);
            switch (c) {
                case ':': break;
                case '=':
                    checkLenient();
                    if ((pos < limit || fillBuffer(1)) && buffer[pos] == '>') pos++;
                    break;
                default: throw syntaxError("Expected ':'");
            }
        } else if (peekStack == EMPTY_DOCUMENT) {
            if (lenient) consumeNonExecutePrefix();
            stack[stackSize - 1] = NONEMPTY_DOCUMENT;
        } else if (peekStack == NONEMPTY_DOCUMENT) {
            int c = nextNonWhitespace(false);
            if (c == -1) return peeked = PEEKED_EOF;
            checkLenient();
            pos--;
        } else if (peekStack == CLOSED) {
            throw new IllegalStateException("JsonReader is closed");
        }
        int c = nextNonWhitespace(true);
        switch (c) {
            case ']':
                if (peekStack == EMPTY_ARRAY) return peeked = PEEKED_END_ARRAY;
                // fall-through to handle ",]"
            case ';':
            case ',':
                if (peekStack == EMPTY_ARRAY || peekStack == NONEMPTY_ARRAY) {
                    checkLenient();
                    pos--;
                    return peeked = PEEKED_NULL;
                }
                throw syntaxError("Unexpected value");
            case '\'':
                checkLenient();
                return peeked = PEEKED_SINGLE_QUOTED;
            case '"': return peeked = PEEKED_DOUBLE_QUOTED;
            case '[': return peeked = PEEKED_BEGIN_ARRAY;
            case '{': return peeked = PEEKED_BEGIN_OBJECT;
            default: pos--;
        }
        int result = peekKeyword();
        if (result != PEEKED_NONE) return result;
        result = peekNumber();
        if (result != PEEKED_NONE) return result;
        if (!isLiteral(buffer[pos])) throw syntaxError("Expected value");
        checkLenient();
        return peeked = PEEKED_UNQUOTED;
    }

    private int peekKeyword() throws IOException {
        char c = buffer[pos];
        String keyword;
        String keywordUpper;
        int peeking;
        if (c == 't' || c == 'T') {
            keyword = "true";
            keywordUpper = "TRUE";
            peeking = PEEKED_TRUE;
        } else if (c == 'f' || c == 'F') {
            keyword = "false";
            keywordUpper = "FALSE";
            peeking = PEEKED_FALSE;
        } else if (c == 'n' || c == 'N') {
            keyword = "null";
            keywordUpper = "NULL";
            peeking = PEEKED_NULL;
        } else {
            return PEEKED_NONE;
        }
        boolean allowsUpperCased = lenient;
        int length = keyword.length();
        for (int i = 0; i < length; i++) {
            if (pos + i >= limit && !fillBuffer(i + 1)) return PEEKED_NONE;
            c = buffer[pos + i];
            boolean matched = c == keyword.charAt(i) || (allowsUpperCased && c == keywordUpper.charAt(i));
            if (!matched) return PEEKED_NONE;
        }
        if ((pos + length < limit || fillBuffer(length + 1)) && isLiteral(buffer[pos + length])) {
            return PEEKED_NONE;
        }
        pos += length;
        return peeked = peeking;
    }

    private int peekNumber() throws IOException {
        char[] buffer = this.buffer;
        int p = pos;
        int l = limit;
        long value = 0;
        boolean negative = false;
        boolean fitsInLong = true;
        int last = NUMBER_CHAR_NONE;
        int i = 0;
        charactersOfNumber:
        for (; true; i++) {
            if (p + i == l) {
                if (i == buffer.length) return PEEKED_NONE;
                if (!fillBuffer(i + 1)) break;
                p = pos;
                l = limit;
            }
            char c = buffer[p + i];
            switch (c) {
                case '-':
                    if (last == NUMBER_CHAR_NONE) {
                        negative = true;
                        last = NUMBER_CHAR_SIGN;
                        continue;
                    } else if (last == NUMBER_CHAR_EXP_E) {
                        last = NUMBER_CHAR_EXP_SIGN;
                        continue;
                    }
                    return PEEKED_NONE;
                case '+':
                    if (last == NUMBER_CHAR_EXP_E) {
                        last = NUMBER_CHAR_EXP_SIGN;
                        continue;
                    }
                    return PEEKED_NONE;
                case 'e':
                case 'E':
                    if (last == NUMBER_CHAR_DIGIT || last == NUMBER_CHAR_FRACTION_DIGIT) {
                        last = NUMBER_CHAR_EXP_E;
                        continue;
                    }
                    return PEEKED_NONE;
                case '.':
                    if (last == NUMBER_CHAR_DIGIT) {
                        last = NUMBER_CHAR_DECIMAL;
                        continue;
                    }
                    return PEEKED_NONE;
                default:
                    if (c < '0' || c > '9') {
                        if (!isLiteral(c)) break charactersOfNumber;
                        return PEEKED_NONE;
                    }
                    if (last == NUMBER_CHAR_SIGN || last == NUMBER_CHAR_NONE) {
                        value = -(c - '0');
                        last = NUMBER_CHAR_DIGIT;
                    } else if (last == NUMBER_CHAR_DIGIT) {
                        if (value == 0) return PEEKED_NONE; // Leading '0' prefix is not allowed.
                        long newValue = value * 10 - (c - '0');
                        fitsInLong &= value > MIN_INCOMPLETE_INTEGER
                                || (value == MIN_INCOMPLETE_INTEGER && newValue < value);
                        value = newValue;
                    } else if (last == NUMBER_CHAR_DECIMAL) {
                        last = NUMBER_CHAR_FRACTION_DIGIT;
                    } else if (last == NUMBER_CHAR_EXP_E || last == NUMBER_CHAR_EXP_SIGN) {
                        last = NUMBER_CHAR_EXP_DIGIT;
                    }
            }
        }
        if (last == NUMBER_CHAR_DIGIT && fitsInLong && (value != Long.MIN_VALUE || negative)
                && (value != 0 || !negative)) {
            peekedLong = negative ? value : -value;
            pos += i;
            return peeked = PEEKED_LONG;
        } else if (last == NUMBER_CHAR_DIGIT || last == NUMBER_CHAR_FRACTION_DIGIT || last == NUMBER_CHAR_EXP_DIGIT) {
            peekedNumberLength = i;
            return peeked = PEEKED_NUMBER;
        } else {
            return PEEKED_NONE;
        }
    }

    private boolean isLiteral(char c) throws IOException {
        switch (c) {
            case '/':
            case '\\':
            case ';':
            case '#':
            case '=':
                checkLenient(); // fall-through
            case '{':
            case '}':
            case '[':
            case ']':
            case ':':
            case ',':
            case ' ':
            case '\t':
            case '\f':
            case '\r':
            case '\n':
                return false;
            default:
                return true;
        }
    }

    public String nextName() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        String result;
        if (p == PEEKED_UNQUOTED_NAME) {
            result = nextUnquotedValue();
        } else if (p == PEEKED_SINGLE_QUOTED_NAME) {
            result = nextQuotedValue('\'');
        } else if (p == PEEKED_DOUBLE_QUOTED_NAME) {
            result = nextQuotedValue('"');
        } else {
            throw unexpected("a name");
        }
        peeked = PEEKED_NONE;
        pathNames[stackSize - 1] = result;
        return result;
    }

    public String nextString() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        String result;
        if (p == PEEKED_UNQUOTED) {
            result = nextUnquotedValue();
        } else if (p == PEEKED_SINGLE_QUOTED) {
            result = nextQuotedValue('\'');
        } else if (p == PEEKED_DOUBLE_QUOTED) {
            result = nextQuotedValue('"');
        } else if (p == PEEKED_BUFFERED) {
            result = peekedString;
            peekedString = null;
        } else if (p == PEEKED_LONG) {
            result = Long.toString(peekedLong);
        } else if (p == PEEKED_NUMBER) {
            result = new String(buffer, pos, peekedNumberLength);
            pos += peekedNumberLength;
        } else {
            throw unexpected("a string");
        }
        peeked = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
        return result;
    }

    /** The next number, kept as its text so that no precision is lost. */
    public Number nextNumber() throws IOException {
        return new StringNumber(nextString());
    }

    public boolean nextBoolean() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        if (p == PEEKED_TRUE) {
            peeked = PEEKED_NONE;
            pathIndices[stackSize - 1]++;
            return true;
        } else if (p == PEEKED_FALSE) {
            peeked = PEEKED_NONE;
            pathIndices[stackSize - 1]++;
            return false;
        }
        throw unexpected("a boolean");
    }

    public void nextNull() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        if (p == PEEKED_NULL) {
            peeked = PEEKED_NONE;
            pathIndices[stackSize - 1]++;
        } else {
            throw unexpected("null");
        }
    }

    public double nextDouble() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        if (p == PEEKED_LONG) {
            peeked = PEEKED_NONE;
            pathIndices[stackSize - 1]++;
            return (double) peekedLong;
        }
        if (p == PEEKED_NUMBER) {
            peekedString = new String(buffer, pos, peekedNumberLength);
            pos += peekedNumberLength;
        } else if (p == PEEKED_SINGLE_QUOTED || p == PEEKED_DOUBLE_QUOTED) {
            peekedString = nextQuotedValue(p == PEEKED_SINGLE_QUOTED ? '\'' : '"');
        } else if (p == PEEKED_UNQUOTED) {
            peekedString = nextUnquotedValue();
        } else if (p != PEEKED_BUFFERED) {
            throw unexpected("a double");
        }
        peeked = PEEKED_BUFFERED;
        double result = Double.parseDouble(peekedString);
        if (!lenient && (Double.isNaN(result) || Double.isInfinite(result))) {
            throw syntaxError("JSON forbids NaN and infinities: " + result);
        }
        peekedString = null;
        peeked = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
        return result;
    }

    public long nextLong() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        if (p == PEEKED_LONG) {
            peeked = PEEKED_NONE;
            pathIndices[stackSize - 1]++;
            return peekedLong;
        }
        if (p == PEEKED_NUMBER) {
            peekedString = new String(buffer, pos, peekedNumberLength);
            pos += peekedNumberLength;
        } else if (p == PEEKED_SINGLE_QUOTED || p == PEEKED_DOUBLE_QUOTED || p == PEEKED_UNQUOTED) {
            peekedString = p == PEEKED_UNQUOTED ? nextUnquotedValue()
                    : nextQuotedValue(p == PEEKED_SINGLE_QUOTED ? '\'' : '"');
            try {
                long result = Long.parseLong(peekedString);
                peeked = PEEKED_NONE;
                pathIndices[stackSize - 1]++;
                return result;
            } catch (NumberFormatException ignored) {
                // Fall back to parse as a double below.
            }
        } else {
            throw unexpected("a long");
        }
        peeked = PEEKED_BUFFERED;
        double asDouble = Double.parseDouble(peekedString);
        long result = (long) asDouble;
        if (result != asDouble) throw new NumberFormatException("Expected a long but was " + peekedString + locationString());
        peekedString = null;
        peeked = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
        return result;
    }

    public int nextInt() throws IOException {
        int p = peeked;
        if (p == PEEKED_NONE) p = doPeek();
        int result;
        if (p == PEEKED_LONG) {
            result = (int) peekedLong;
            if (peekedLong != result) throw new NumberFormatException("Expected an int but was " + peekedLong + locationString());
            peeked = PEEKED_NONE;
            pathIndices[stackSize - 1]++;
            return result;
        }
        if (p == PEEKED_NUMBER) {
            peekedString = new String(buffer, pos, peekedNumberLength);
            pos += peekedNumberLength;
        } else if (p == PEEKED_SINGLE_QUOTED || p == PEEKED_DOUBLE_QUOTED || p == PEEKED_UNQUOTED) {
            peekedString = p == PEEKED_UNQUOTED ? nextUnquotedValue()
                    : nextQuotedValue(p == PEEKED_SINGLE_QUOTED ? '\'' : '"');
            try {
                result = Integer.parseInt(peekedString);
                peeked = PEEKED_NONE;
                pathIndices[stackSize - 1]++;
                return result;
            } catch (NumberFormatException ignored) {
                // Fall back to parse as a double below.
            }
        } else {
            throw unexpected("an int");
        }
        peeked = PEEKED_BUFFERED;
        double asDouble = Double.parseDouble(peekedString);
        result = (int) asDouble;
        if (result != asDouble) throw new NumberFormatException("Expected an int but was " + peekedString + locationString());
        peekedString = null;
        peeked = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
        return result;
    }

    /** Reads a quoted string up to {@code quote}, decoding escapes. */
    private String nextQuotedValue(char quote) throws IOException {
        char[] buffer = this.buffer;
        StringBuilder builder = null;
        while (true) {
            int p = pos;
            int l = limit;
            int start = p;
            while (p < l) {
                int c = buffer[p++];
                if (c == quote) {
                    pos = p;
                    int len = p - start - 1;
                    if (builder == null) return new String(buffer, start, len);
                    builder.append(buffer, start, len);
                    return builder.toString();
                } else if (c == '\\') {
                    pos = p;
                    int len = p - start - 1;
                    if (builder == null) builder = new StringBuilder(Math.max((len + 1) * 2, 16));
                    builder.append(buffer, start, len);
                    builder.append(readEscapeCharacter());
                    p = pos;
                    l = limit;
                    start = p;
                } else if (c == '\n') {
                    lineNumber++;
                    lineStart = p;
                }
            }
            if (builder == null) builder = new StringBuilder(Math.max((p - start) * 2, 16));
            builder.append(buffer, start, p - start);
            pos = p;
            if (!fillBuffer(1)) throw syntaxError("Unterminated string");
        }
    }

    private String nextUnquotedValue() throws IOException {
        StringBuilder builder = null;
        int i = 0;
        findNonLiteralCharacter:
        while (true) {
            for (; pos + i < limit; i++) {
                switch (buffer[pos + i]) {
                    case '/':
                    case '\\':
                    case ';':
                    case '#':
                    case '=':
                        checkLenient(); // fall-through
                    case '{':
                    case '}':
                    case '[':
                    case ']':
                    case ':':
                    case ',':
                    case ' ':
                    case '\t':
                    case '\f':
                    case '\r':
                    case '\n':
                        break findNonLiteralCharacter;
                    default:
                }
            }
            if (i < buffer.length) {
                if (fillBuffer(i + 1)) continue;
                break;
            }
            if (builder == null) builder = new StringBuilder(Math.max(i, 16));
            builder.append(buffer, pos, i);
            pos += i;
            i = 0;
            if (!fillBuffer(1)) break;
        }
        String result = builder == null ? new String(buffer, pos, i) : builder.append(buffer, pos, i).toString();
        pos += i;
        return result;
    }

    private void skipQuotedValue(char quote) throws IOException {
        do {
            int p = pos;
            int l = limit;
            while (p < l) {
                int c = buffer[p++];
                if (c == quote) {
                    pos = p;
                    return;
                } else if (c == '\\') {
                    pos = p;
                    readEscapeCharacter();
                    p = pos;
                    l = limit;
                } else if (c == '\n') {
                    lineNumber++;
                    lineStart = p;
                }
            }
            pos = p;
        } while (fillBuffer(1));
        throw syntaxError("Unterminated string");
    }

    private void skipUnquotedValue() throws IOException {
        do {
            int i = 0;
            for (; pos + i < limit; i++) {
                switch (buffer[pos + i]) {
                    case '/':
                    case '\\':
                    case ';':
                    case '#':
                    case '=':
                        checkLenient(); // fall-through
                    case '{':
                    case '}':
                    case '[':
                    case ']':
                    case ':':
                    case ',':
                    case ' ':
                    case '\t':
                    case '\f':
                    case '\r':
                    case '\n':
                        pos += i;
                        return;
                    default:
                }
            }
            pos += i;
        } while (fillBuffer(1));
    }

    @Override
    public void close() throws IOException {
        peeked = PEEKED_NONE;
        stack[0] = CLOSED;
        stackSize = 1;
        in.close();
    }

    /** Skips the next value, recursively for arrays and objects. */
    public void skipValue() throws IOException {
        int count = 0;
        do {
            int p = peeked;
            if (p == PEEKED_NONE) p = doPeek();
            if (p == PEEKED_BEGIN_ARRAY) {
                push(EMPTY_ARRAY);
                count++;
            } else if (p == PEEKED_BEGIN_OBJECT) {
                push(EMPTY_OBJECT);
                count++;
            } else if (p == PEEKED_END_ARRAY || p == PEEKED_END_OBJECT) {
                stackSize--;
                count--;
            } else if (p == PEEKED_UNQUOTED_NAME || p == PEEKED_UNQUOTED) {
                skipUnquotedValue();
            } else if (p == PEEKED_SINGLE_QUOTED || p == PEEKED_SINGLE_QUOTED_NAME) {
                skipQuotedValue('\'');
            } else if (p == PEEKED_DOUBLE_QUOTED || p == PEEKED_DOUBLE_QUOTED_NAME) {
                skipQuotedValue('"');
            } else if (p == PEEKED_NUMBER) {
                pos += peekedNumberLength;
            } else if (p == PEEKED_EOF) {
                return;
            }
            peeked = PEEKED_NONE;
        } while (count > 0);
        pathIndices[stackSize - 1]++;
        pathNames[stackSize - 1] = "null";
    }

    private void push(int newTop) {
        if (stackSize == stack.length) {
            int newLength = stackSize * 2;
            stack = Arrays.copyOf(stack, newLength);
            pathIndices = Arrays.copyOf(pathIndices, newLength);
            pathNames = Arrays.copyOf(pathNames, newLength);
        }
        stack[stackSize++] = newTop;
    }

    private boolean fillBuffer(int minimum) throws IOException {
        char[] buffer = this.buffer;
        lineStart -= pos;
        if (limit != pos) {
            limit -= pos;
            System.arraycopy(buffer, pos, buffer, 0, limit);
        } else {
            limit = 0;
        }
        pos = 0;
        int total;
        while ((total = in.read(buffer, limit, buffer.length - limit)) != -1) {
            limit += total;
            if (lineNumber == 0 && lineStart == 0 && limit > 0 && buffer[0] == '\ufeff') {
                pos++;
                lineStart++;
                minimum++;
            }
            if (limit >= minimum) return true;
        }
        return false;
    }

    /** The next character that isn't whitespace or a comment; -1 at the end of input unless {@code throwOnEof}. */
    private int nextNonWhitespace(boolean throwOnEof) throws IOException {
        char[] buffer = this.buffer;
        int p = pos;
        int l = limit;
        while (true) {
            if (p == l) {
                pos = p;
                if (!fillBuffer(1)) break;
                p = pos;
                l = limit;
            }
            int c = buffer[p++];
            if (c == '\n') {
                lineNumber++;
                lineStart = p;
                continue;
            } else if (c == ' ' || c == '\r' || c == '\t') {
                continue;
            }
            if (c == '/') {
                pos = p;
                if (p == l) {
                    pos--;
                    boolean charsLoaded = fillBuffer(2);
                    pos++;
                    if (!charsLoaded) return c;
                }
                checkLenient();
                char peek = buffer[pos];
                switch (peek) {
                    case '*':
                        pos++;
                        if (!skipTo("*/")) throw syntaxError("Unterminated comment");
                        p = pos + 2;
                        l = limit;
                        continue;
                    case '/':
                        pos++;
                        skipToEndOfLine();
                        p = pos;
                        l = limit;
                        continue;
                    default:
                        return c;
                }
            } else if (c == '#') {
                pos = p;
                checkLenient();
                skipToEndOfLine();
                p = pos;
                l = limit;
            } else {
                pos = p;
                return c;
            }
        }
        if (throwOnEof) throw new EOFException("End of input" + locationString());
        return -1;
    }

    private void checkLenient() throws IOException {
        if (!lenient) throw syntaxError("Use JsonReader.setLenient(true) to accept malformed JSON");
    }

    private void skipToEndOfLine() throws IOException {
        while (pos < limit || fillBuffer(1)) {
            char c = buffer[pos++];
            if (c == '\n') {
                lineNumber++;
                lineStart = pos;
                break;
            } else if (c == '\r') {
                break;
            }
        }
    }

    private boolean skipTo(String toFind) throws IOException {
        int length = toFind.length();
        outer:
        for (; pos + length <= limit || fillBuffer(length); pos++) {
            if (buffer[pos] == '\n') {
                lineNumber++;
                lineStart = pos + 1;
                continue;
            }
            for (int c = 0; c < length; c++) {
                if (buffer[pos + c] != toFind.charAt(c)) continue outer;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + locationString();
    }

    /** " at line L column C path P", for error messages. */
    public String locationString() {
        int line = lineNumber + 1;
        int column = pos - lineStart + 1;
        return " at line " + line + " column " + column + " path " + getPath();
    }

    /** The JSONPath of the current location, like {@code $.a[2].b}. */
    public String getPath() {
        StringBuilder result = new StringBuilder().append('$');
        for (int i = 0; i < stackSize; i++) {
            switch (stack[i]) {
                case EMPTY_ARRAY:
                case NONEMPTY_ARRAY:
                    result.append('[').append(pathIndices[i]).append(']');
                    break;
                case EMPTY_OBJECT:
                case DANGLING_NAME:
                case NONEMPTY_OBJECT:
                    result.append('.');
                    if (pathNames[i] != null) result.append(pathNames[i]);
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }

    private char readEscapeCharacter() throws IOException {
        if (pos == limit && !fillBuffer(1)) throw syntaxError("Unterminated escape sequence");
        char escaped = buffer[pos++];
        switch (escaped) {
            case 'u':
                if (pos + 4 > limit && !fillBuffer(4)) throw syntaxError("Unterminated escape sequence");
                int result = 0;
                for (int i = pos, end = i + 4; i < end; i++) {
                    int digit = Character.digit(buffer[i], 16);
                    if (digit == -1) throw new NumberFormatException("\\u" + new String(buffer, pos, 4));
                    result = (result << 4) + digit;
                }
                pos += 4;
                return (char) result;
            case 't': return '\t';
            case 'b': return '\b';
            case 'n': return '\n';
            case 'r': return '\r';
            case 'f': return '\f';
            case '\n':
                lineNumber++;
                lineStart = pos;
                return escaped;
            case '\'':
            case '"':
            case '\\':
            case '/':
                return escaped;
            default:
                throw syntaxError("Invalid escape sequence");
        }
    }

    private IOException syntaxError(String message) throws IOException {
        throw new MalformedJsonException(message + locationString());
    }

    /** Skips a non-execute prefix {@code )]}'\n} in lenient mode. */
    private void consumeNonExecutePrefix() throws IOException {
        nextNonWhitespace(true);
        pos--;
        if (pos + 5 > limit && !fillBuffer(5)) return;
        int p = pos;
        char[] buf = buffer;
        if (buf[p] != ')' || buf[p + 1] != ']' || buf[p + 2] != '}' || buf[p + 3] != '\'' || buf[p + 4] != '\n') return;
        pos += 5;
    }

    /** The input isn't well-formed JSON. */
    public static final class MalformedJsonException extends IOException {
        public MalformedJsonException(String message) {
            super(message);
        }
    }
}
