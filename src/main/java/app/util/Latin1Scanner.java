/*
 * Scans a string that must fit ISO-8859-1, with an index into the text, a StringBuilder for
 * output, an optional mark and a reserved tail count. The reserved count shortens the scannable
 * range, so hasCurrentChar and remaining treat the last reserved characters as absent. ensureChunk
 * caches a PictureFormat that is at least as wide as the current output. It is looked up using the
 * mode and the two position marks.
 */
package app.util;

import java.nio.charset.StandardCharsets;

public final class Latin1Scanner {
    public PictureFormat chunk;
    public int index;
    public FlagFilter mode;
    public Position leftMark;
    public Position rightMark;
    public int mark;
    public final String text;
    public final StringBuilder output;
    public int reserved;

    public Latin1Scanner(String str) {
        // ISO-8859-1 gives one byte per char, so sb.length() is the index of the source char for
        // each byte. Unmappable chars become '?', so a '?' byte whose source char is not '?'
        // rejects the input with IllegalArgumentException.
        byte[] bytes = str.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            char c = (char) (b & 255);
            if (c != '?' || str.charAt(sb.length()) == '?') {
                sb.append(c);
            } else {
                throw new IllegalArgumentException(ApkPathResolver.decodeTextWithKey("", (short) (KeyProviderC.seedValue() ^ 0xffff8971), (short) (KeyProviderC.seedValue() ^ 0xffff963d)));
            }
        }
        this.text = sb.toString();
        this.mode = FlagFilter.ANY;
        this.output = new StringBuilder(str.length());
        // -1 means no mark is set, the same value clearMark restores.
        this.mark = -1;
    }

    public void setMode(FlagFilter mode) {
        this.mode = mode;
    }

    public void setMarks(Position position, Position position2) {
        this.leftMark = position;
        this.rightMark = position2;
    }

    public String getText() {
        return this.text;
    }

    public void setReserved(int i) {
        this.reserved = i;
    }

    /**
     * True while index is below text length minus reserved: with length 10 and reserved 2, indexes
     * 0 to 7 count.
     */
    public boolean hasCurrentChar() {
        return this.index < remainingLimit();
    }

    public char currentChar() {
        return this.text.charAt(this.index);
    }

    /**
     * Returns the same char as currentChar; neither moves index, and both throw
     * StringIndexOutOfBoundsException past the end of the text.
     */
    public char peekChar() {
        return this.text.charAt(this.index);
    }

    private int remainingLimit() {
        return this.text.length() - this.reserved;
    }

    public int remaining() {
        return remainingLimit() - this.index;
    }

    public StringBuilder getOutput() {
        return this.output;
    }

    public void appendString(String str) {
        this.output.append(str);
    }

    public void appendChar(char c) {
        this.output.append(c);
    }

    public int getOutputLength() {
        return this.output.length();
    }

    public int getMark() {
        return this.mark;
    }

    public void setMark(int i) {
        this.mark = i;
    }

    public void clearMark() {
        this.mark = -1;
    }

    public PictureFormat getChunk() {
        return this.chunk;
    }

    public void ensureChunk() {
        ensureChunkCapacity(getOutputLength());
    }

    public void ensureChunkCapacity(int i) {
        PictureFormat pictureFormat = this.chunk;
        // The cached chunk is kept unless there is none or its width is below i, so changing mode
        // or marks later does not refresh a chunk that is still wide enough.
        if (pictureFormat == null || i > pictureFormat.getWidth()) {
            this.chunk = PictureFormat.find(i, this.mode, this.leftMark, this.rightMark, true);
        }
    }

    public void clearChunk() {
        this.chunk = null;
    }
}
