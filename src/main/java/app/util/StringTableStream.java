/*
 * Int buffer paired with a string table. writeString appends a table index, and readString reads
 * an int and looks up its string. Writes append at size and reads advance position; the two move
 * independently until reset sets position back to 0. indexByString maps Integer indexes to
 * strings, and entries 0 and 1 are seeded in the constructor. The static helpers forward to the
 * private instance methods.
 */
package app.util;

import java.util.Hashtable;

public final class StringTableStream {


    public static final int START = 0;

    public static final int READ_STRING_TABLE = 1;

    /**
     * Initial length of data; appendInt doubles it when it is full.
     */
    public static final int TABLE_SIZE = 256;

    public final String[] stringTable;

    /**
     * Holds the written ints in [0, size); position is the index readInt returns next.
     */
    public int[] data;

    public int position;

    public int size;

    public final PatternMatcher2 errorHandler;

    public Resolver2 writer;

    public Hashtable indexByString;

    public StringTableStream(PatternMatcher2 errorHandler, Resolver2 writer) {
        this.errorHandler = errorHandler;
        short seed = (short) (LocalSeedSource.getSeed() ^ 0xffff961f);
        short offset = (short) (LocalSeedSource.getSeed() ^ 0xffffd97a);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[count] = mapper.fromCode(mapper.toCode(codePoint) - (seed + count) - offset);
            count++;
        }
        stringTable = new String[] { new String(codePoints, 0, count), LiteralDecoder.decode("", (short) (KeyProviderC.getKey() ^ 0xffff8186), (short) (KeyProviderC.getKey() ^ 0xffffd782)) };
        data = new int[TABLE_SIZE];
        size = 0;
        indexByString = new Hashtable();
        this.writer = writer;
        // Seeding two entries means the next index writeString assigns is 2, since new indexes
        // come from the table's size.
        indexByString.put(new Integer(0), stringTable[0]);
        indexByString.put(new Integer(1), stringTable[1]);
    }

    public StringTableStream(PatternMatcher2 errorHandler, Resolver2 writer, StreamSettings settings) {
        this(errorHandler, writer);
    }

    public static int sizeOf(StringTableStream stream) {
        return stream.getSize();
    }

    public static boolean hasRemainingIn(StringTableStream stream) {
        return stream.hasRemaining();
    }

    public static void writeStringTo(StringTableStream stream, String value) {
        stream.writeString(value);
    }

    public static int readIntFrom(StringTableStream stream) throws ProcessingException {
        return stream.readInt();
    }

    public static void appendIntTo(StringTableStream stream, int value) {
        stream.appendInt(value);
    }

    public static String lookupStringIn(StringTableStream stream, int index) {
        return stream.lookupString(index);
    }

    /**
     * Returns size, the count of ints written, rather than the position field.
     */
    public static int position(StringTableStream stream) {
        return sizeOf(stream);
    }

    public static boolean hasMore(StringTableStream stream) {
        return hasRemainingIn(stream);
    }

    public static int readInt(StringTableStream stream) throws ProcessingException {
        return readIntFrom(stream);
    }

    public static String stringAt(StringTableStream stream, int index) {
        return lookupStringIn(stream, index);
    }

    private String lookupString(int index) {
        return (String) indexByString.get(new Integer(index));
    }

    private Integer lookupIndex(int i) {
        return (Integer) indexByString.get(new Integer(i));
    }

    /**
     * Returns the next int without advancing. When position has reached size, errorHandler.fail is
     * called before the read.
     */
    private int peekInt() throws ProcessingException {
        if (position == size) {
            short seed = (short) (AppSeedSource.getSeed() ^ 0xffffe61b);
            short offset = (short) (AppSeedSource.getSeed() ^ 0xffffe74a);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec mapper = CharCodec.of(codePoint);
                codePoints[count] = mapper.fromCode(mapper.toCode(codePoint) - (seed + count) + offset);
                count++;
            }
            errorHandler.fail(new String(codePoints, 0, count), null);
        }
        return data[position];
    }

    /**
     * Same end check as peekInt, but position advances past the int it returns.
     */
    private int readInt() throws ProcessingException {
        if (position == size) {
            errorHandler.fail(StringDecoder.decode("", (short) (DeviceSeedSource.getSeed() ^ 0x6e6c)), null);
        }
        return data[position++];
    }

    /**
     * Looks value up as a key. If nothing is found, value is stored under the next index, equal to
     * the table's current size, and that index is appended.
     */
    private void writeString(String value) {
        Integer index = (Integer) indexByString.get(value);
        if (index == null) {
            index = new Integer(indexByString.size());
            indexByString.put(index, value);
        }
        appendInt(index);
    }

    private boolean hasRemaining() {
        return position < size;
    }

    /**
     * Writes first and grows only when the store throws: the array is replaced by one twice as
     * long, the old ints are copied over, and the write is retried. Example: with 256 ints stored,
     * the 257th append allocates 512 slots.
     */
    private void appendInt(int b) {
        try {
            data[size] = b;
        } catch (ArrayIndexOutOfBoundsException e) {
            System.arraycopy(data, 0, data = new int[size << 1], 0, size);
            data[size] = b;
        }
        size++;
    }

    private int getSize() {
        return size;
    }

    /**
     * Reads an index and maps it back to its string. An index with no entry calls
     * errorHandler.fail, and null is returned if fail returns.
     */
    private String readString() throws ProcessingException {
        String result = lookupString(readInt());
        if (result == null) {
            errorHandler.fail(CipherDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffff81b5), (short) (SeededRandom.nextInt() ^ 0xffff9f7b)), null);
        }
        return result;
    }

    /**
     * Rewinds reading only; the written ints and the string table stay as they are.
     */
    private void reset() {
        position = 0;
    }
}
