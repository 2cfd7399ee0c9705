package app.util;

/** Where the parser is in its input: the input's identifiers, line, column and character offset. */
public interface ByteBuffer2 extends SourceLocator {
    int getLineNumber();

    int getColumnNumber();

    int getCharacterOffset();

    String getEncoding();

    String getXMLVersion();
}
