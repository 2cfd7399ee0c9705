/*
 * Carries a parse error's message together with the file name, line, column, byte offset and
 * UTF-16 offset where it was found, all fixed at construction and read back through getters.
 */
package app.util;

/** A parse error with the place in the input where it was found. */
public class LocatedError extends WrappedException5 {
    private final String fileName;
    private final int lineNumber;
    private final int columnNumber;
    private final int byteOffset;
    private final int utf16Offset;

    public LocatedError(String message, String fileName, int lineNumber, int columnNumber, int byteOffset, int utf16Offset) {
        super(message);
        this.fileName = fileName;
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
        this.byteOffset = byteOffset;
        this.utf16Offset = utf16Offset;
    }

    public String getFileName() {
        return fileName;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    /**
     * Same value as getLineNumber, and getColumn likewise matches getColumnNumber, so callers can
     * use either name.
     */
    public int getLine() {
        return lineNumber;
    }

    public int getColumn() {
        return columnNumber;
    }

    public int getByteOffset() {
        return byteOffset;
    }

    public int getUtf16Offset() {
        return utf16Offset;
    }
}
