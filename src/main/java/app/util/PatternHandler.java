package app.util;

import org.apache.xerces.util.XMLChar;

/**
 * Scans the data of an XPointer element() scheme, such as {@code id/2/1} or {@code /1/3}, into the
 * tokens that {@link PatternMatcher2} reads: a name (token 0, then the name in the string table) and
 * each step of the child sequence (token 1, then the child's position, counted from 1).
 */
public final class PatternHandler {
    public static final int NAME = 0;
    public static final int CHILD = 1;

    public PatternHandler(PatternMatcher2 owner, Resolver2 symbols) {
    }

    public static boolean parse(PatternHandler handler, Resolver2 symbols, StringTableStream tokens, String data, int offset, int end) {
        return handler.scan(symbols, tokens, data, offset, end);
    }

    /** False when the data is no name followed by child steps: a step that isn't a positive number, or a bad name. */
    private boolean scan(Resolver2 symbols, StringTableStream tokens, String data, int offset, int end) {
        while (offset < end) {
            char ch = data.charAt(offset);
            if (ch == '/') {
                if (++offset == end) {
                    return false;
                }
                StringTableStream.appendIntTo(tokens, CHILD);
                int child = 0;
                while (offset < end && data.charAt(offset) >= '0' && data.charAt(offset) <= '9') {
                    child = child * 10 + (data.charAt(offset++) - '0');
                }
                if (child == 0) {
                    return false;
                }
                StringTableStream.appendIntTo(tokens, child);
            } else {
                int start = offset;
                if (StringTableStream.sizeOf(tokens) > 0 || !XMLChar.isNCNameStart(ch)) {
                    return false;
                }
                while (offset < end && XMLChar.isNCName(data.charAt(offset))) {
                    offset++;
                }
                StringTableStream.appendIntTo(tokens, NAME);
                StringTableStream.writeStringTo(tokens, symbols == null ? data.substring(start, offset) : symbols.addSymbol(data.substring(start, offset)));
            }
        }
        return true;
    }
}
